package by.lanvinex.basicfml.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

/**
 * Sided inventory interface that used for wrap it from any other inventory directly. Needed for quickly return every method during wrapping as well.
 *
 */
public interface ISidedInventoryWrapper extends ISidedInventory {

    /**
     * The inventory to wrap and return fast.
     * 
     * @return inventory for wrap
     */
    IInventory getInventory();

    /**
     * Each default calls getInventory() anew, so it must return a non-null inventory on every
     * call. The result may differ between calls.
     */
    @Override
    default int func_70302_i_() { return getInventory().func_70302_i_(); }

    @Override
    default ItemStack func_70301_a(int slot) { return getInventory().func_70301_a(slot); }

    @Override
    default ItemStack func_70298_a(int slot, int size) { return getInventory().func_70298_a(slot, size); }

    @Override
    default ItemStack func_70304_b(int slot) { return getInventory().func_70304_b(slot); }

    @Override
    default void func_70299_a(int slot, ItemStack stack) { getInventory().func_70299_a(slot, stack); }

    @Override
    default String func_145825_b() { return getInventory().func_145825_b(); }

    @Override
    default boolean func_145818_k_() { return getInventory().func_145818_k_(); }

    @Override
    default int func_70297_j_() { return getInventory().func_70297_j_(); }

    /**
     * func_70296_d is forwarded. func_70295_k_ and func_70305_f are not; they do nothing here even
     * when the wrapped inventory implements them.
     */
    @Override
    default void func_70296_d() { getInventory().func_70296_d(); }

    @Override
    default boolean func_70300_a(EntityPlayer player) { return getInventory().func_70300_a(player); }

    @Override
    default void func_70295_k_() {}

    @Override
    default void func_70305_f() {}

}
