/*
 * Checks that ShapeDrawer sends a rectangle's four corners to the shared test Tessellator in a
 * single draw. The outline is drawn as a line loop with a colour split into parts, and the
 * textured form is drawn as GL_QUADS (mode 7) with no colour.
 */
package by.lanvinex.basicfml.gui;

import static org.junit.Assert.*;

import by.lanvinex.basicfml.math.Rectangle;

import net.minecraft.client.renderer.Tessellator;

import org.junit.Before;
import org.junit.Test;

public class ShapeDrawerTest {

    static final Tessellator T = Tessellator.field_78398_a;

    @Before
    public void reset() {
        // The draw count is reset before each test so that assertCorners can expect exactly one
        // draw.
        T.drawCount = 0;
    }

    static void assertCorners() {
        // Rectangle(1, 2, 3, 4) spans x from 1 to 4 and y from 2 to 6, so the corners run (1, 6),
        // (4, 6), (4, 2), (1, 2), all with z 0.
        float[][] c = {{1, 6, 0}, {4, 6, 0}, {4, 2, 0}, {1, 2, 0}};
        assertArrayEquals(c, T.vertices.toArray(new float[0][]));
        assertEquals(1, T.drawCount);
    }

    @Test
    public void drawRectOutlinesInSplitColour() {
        ShapeDrawer.drawRect(new Rectangle(1, 2, 3, 4), 0x80FF2010);
        assertEquals(2, T.drawMode); // GL_LINE_LOOP
        // 0x80FF2010 splits into alpha 0x80 = 128, red 0xFF = 255, green 0x20 = 32 and blue 0x10 =
        // 16, and these are handed over in red, green, blue, alpha order.
        assertArrayEquals(new int[] {255, 32, 16, 128}, T.colour);
        assertCorners();
    }

    @Test
    public void drawTexturedRectGivesQuadCorners() {
        ShapeDrawer.drawTexturedRect(new Rectangle(1, 2, 3, 4));
        assertEquals(7, T.drawMode);
        assertNull(T.colour);
        assertCorners();
    }
}
