// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public GuiScreen field_71462_r;
    public EntityPlayer field_71439_g;
    public GameSettings field_71474_y = new GameSettings();
    public FontRenderer fontRenderer = new FontRenderer();

    private Minecraft() {
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
