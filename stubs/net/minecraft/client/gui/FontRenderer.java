// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        return 6 * text.length();
    }

    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        drawn.add(text + "@" + x + "," + y);
        return x + func_78256_a(text);
    }
}
