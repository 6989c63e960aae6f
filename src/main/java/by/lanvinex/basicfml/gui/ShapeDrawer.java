/*
 * Draws a four-corner rectangle through Tessellator.field_78398_a in three forms, each overloaded
 * to take either a Rectangle or float x, y, width and height.
 */
package by.lanvinex.basicfml.gui;

import by.lanvinex.basicfml.math.Rectangle;

import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public class ShapeDrawer {

    public static void drawTexturedRect(Rectangle rectangle) {
        drawTexturedRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }

    public static void drawTexturedRect(float x, float y, float width, float height) {
        final Tessellator tess = Tessellator.field_78398_a;

        tess.func_78382_b();
        // Corners run (x, y+height), (x+width, y+height), (x+width, y), (x, y); the other two
        // methods use the same order.
        tess.func_78377_a(x, y + height, 0);
        tess.func_78377_a(x + width, y + height, 0);
        tess.func_78377_a(x + width, y, 0);
        tess.func_78377_a(x, y, 0);
        tess.func_78381_a();
    }

    public static void drawRect(Rectangle rectangle, int color) {
        drawRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height, color);
    }

    public static void drawRect(float x, float y, float width, float height, int color) {
        final Tessellator tess = Tessellator.field_78398_a;

        // GL_LINE_LOOP joins the last corner back to the first, so four vertices give a closed
        // outline.
        tess.func_78371_b(GL11.GL_LINE_LOOP);
        // The int is split as ARGB, e.g. 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128.
        tess.func_78370_a((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, (color >> 24) & 0xFF);
        tess.func_78377_a(x, y + height, 0);
        tess.func_78377_a(x + width, y + height, 0);
        tess.func_78377_a(x + width, y, 0);
        tess.func_78377_a(x, y, 0);
        tess.func_78381_a();
    }

    public static void drawFilledRect(Rectangle rectangle, int color) {
        drawFilledRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height, color);
    }

    public static void drawFilledRect(float x, float y, float width, float height, int color) {
        // GL_TEXTURE_2D is off during the fill and is turned on again afterward, whether or not it
        // was on before.
        GL11.glDisable(GL11.GL_TEXTURE_2D);

        final Tessellator tess = Tessellator.field_78398_a;

        tess.func_78382_b();
        tess.func_78370_a((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, (color >> 24) & 0xFF);
        tess.func_78377_a(x, y + height, 0);
        tess.func_78377_a(x + width, y + height, 0);
        tess.func_78377_a(x + width, y, 0);
        tess.func_78377_a(x, y, 0);
        tess.func_78381_a();

        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
}
