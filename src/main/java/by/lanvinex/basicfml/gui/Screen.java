/*
 * Base for screens that place a guiWidth by guiHeight box within field_146294_l and field_146295_m
 * and leave setup, per-call updates and drawing to the hooks init, update and render. Clicks go to
 * the GUIElement list in order, and Escape or the key from field_151445_Q call func_71053_j on
 * field_71439_g.
 */
package by.lanvinex.basicfml.gui;

import by.lanvinex.basicfml.gui.elements.GUIElement;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

public abstract class Screen extends GuiScreen {

    protected int x, y;
    protected int guiWidth, guiHeight;
    protected List<GUIElement> elements = new ArrayList<>();

    protected Screen() { }

    protected Screen(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public abstract void init();

    public abstract void update();

    public abstract void render(int mouseX, int mouseY, float partialTicks);

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Half the leftover space, e.g. field_146294_l 400 and guiWidth 176 give x 112; init runs
        // afterward so it sees these values.
        this.x = (this.field_146294_l - this.guiWidth) / 2;
        this.y = (this.field_146295_m - this.guiHeight) / 2;

        this.init();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_146276_q_();
        this.render(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // update runs before the check below, so it still runs on the call that ends in
        // func_71053_j.
        this.update();

        if (!this.field_146297_k.field_71439_g.func_70089_S() || this.field_146297_k.field_71439_g.field_70128_L) {
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    @Override
    protected void func_73869_a(char character, int keycode) {
        // Other keys are dropped, since super is not called.
        if (keycode == Keyboard.KEY_ESCAPE || keycode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        for (GUIElement element : this.elements) {
            // The first element returning true stops the loop, so earlier entries take the click
            // first.
            if (element.onMouseClick(mouseX, mouseY, mouseButton)) { return; }
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    protected void drawText(final String text, float x, float y, int colorARGB, boolean dropShadow) {
        this.field_146289_q.func_85187_a(text, (int) x, (int) y, colorARGB, dropShadow);
    }

    protected void drawCenteredText(final String text, float x, float y, int colorARGB, boolean dropShadow) {
        // Half the func_78256_a width is subtracted before the int cast, e.g. x 100 and width 15
        // give 92.
        this.field_146289_q.func_85187_a(text, (int) (x - (float) this.field_146289_q.func_78256_a(text) / 2), (int) y, colorARGB, dropShadow);
    }

    protected void drawRightSidedText(final String text, float x, float y, int colorARGB, boolean dropShadow) {
        this.field_146289_q.func_85187_a(text, (int) (x - this.field_146289_q.func_78256_a(text)), (int) y, colorARGB, dropShadow);
    }

    protected boolean isMouseOver(int x, int y, int width, int height, int mouseX, int mouseY) {
        // Edges count as inside, so x 10 and width 5 match mouseX 10 through 15.
        return (x <= mouseX) && (mouseX <= x + width) && (y <= mouseY) && (mouseY <= y + height);
    }
}
