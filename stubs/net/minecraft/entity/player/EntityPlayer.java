// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {

    public Container field_71070_bA;

    public EntityPlayer(World world) {
        super(world);
    }

    public void func_71053_j() {
        field_71070_bA = null;
    }
}
