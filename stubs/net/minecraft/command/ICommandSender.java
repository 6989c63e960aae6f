// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {

    void func_145747_a(IChatComponent component);
}
