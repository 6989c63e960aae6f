// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

public class GuiScreen {

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146289_q = mc.fontRenderer;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_73876_c() {
    }

    protected void func_73869_a(char character, int keyCode) {
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
    }

    public boolean func_73868_f() {
        return true;
    }

    /**
     * Draws one flat quad; the game draws a gradient over a loaded world, else a textured
     * backdrop.
     */
    public void func_146276_q_() {
        Tessellator tess = Tessellator.field_78398_a;
        tess.func_78382_b();
        tess.func_78370_a(0x10, 0x10, 0x10, 0xC0);
        tess.func_78377_a(0, field_146295_m, 0);
        tess.func_78377_a(field_146294_l, field_146295_m, 0);
        tess.func_78377_a(field_146294_l, 0, 0);
        tess.func_78377_a(0, 0, 0);
        tess.func_78381_a();
    }
}
