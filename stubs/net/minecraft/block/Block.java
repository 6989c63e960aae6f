// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Block {

    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();

    public Block(Material material) {
    }

    /** The block registered under the item's name, or null. */
    public static Block func_149634_a(Item item) {
        String name = item == null ? null : Item.field_150901_e.func_148750_c(item);
        return name == null ? null : (Block) field_149771_c.func_82594_a(name);
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
                                 float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
    }
}
