// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {

    public static Tessellator field_78398_a = new Tessellator();

    public final List<float[]> vertices = new ArrayList<>();
    public int drawMode;
    public int[] colour;
    public int drawCount;

    public void func_78382_b() {
        func_78371_b(7);
    }

    public void func_78371_b(int mode) {
        drawMode = mode;
        vertices.clear();
        colour = null;
    }

    public void func_78370_a(int r, int g, int b, int a) {
        colour = new int[] {r, g, b, a};
    }

    public void func_78377_a(double x, double y, double z) {
        vertices.add(new float[] {(float) x, (float) y, (float) z});
    }

    /**
     * Only counts calls and keeps vertices, whereas the game renders them and resets.
     */
    public void func_78381_a() {
        drawCount++;
    }
}
