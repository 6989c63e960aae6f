// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry {

    public static void registerItem(Item item, String name, String modId) {
        Item.field_150901_e.putObject(modId + ":" + name, item);
    }

    /**
     * Registers a plain Item for the block, where Forge registers an ItemBlock.
     */
    public static void registerBlock(Block block, String name, String modId) {
        Block.field_149771_c.putObject(modId + ":" + name, block);
        Item.field_150901_e.putObject(modId + ":" + name, new Item());
    }

    public static ItemStack findItemStack(String modId, String name, int size) {
        Item item = (Item) Item.field_150901_e.func_82594_a(modId + ":" + name);
        return item == null ? null : new ItemStack(item, size, 0);
    }
}
