package by.lanvinex.basicfml.inventory;

import java.util.Collection;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Item inventory with bulk add, collect and clear. A null result from addStack means the whole
 * stack was placed; a non-null result is the part that did not fit.
 */
public interface IAdvancedInventory extends IInventory {

    /**
     * Just adds given stack to inventory - via {@link #addStack(ItemStack, int, int)} by whole inventory area.
     * 
     * @see IAdvancedInventory#addStack(ItemStack, int, int)
     */
    public ItemStack addStack(ItemStack stack);

    /**
     * Adds given stack to specified inventory area. Returns null if fully added, else - the remaining stack.
     */
    public ItemStack addStack(ItemStack stack, int firstSlotIndex, int lastSlotIndex);

    /**
     * Just collects {@link ItemStack stacks} from inventory to specified collection.
     * 
     * @param collection - collection for store.
     * @param resetAfter - remove collected stacks from the inventory?
     */
    public void collectStacks(Collection<ItemStack> collection, boolean resetAfter);

    /**
     * 'Simple' clears the inventory.
     */
    public void clear();
}
