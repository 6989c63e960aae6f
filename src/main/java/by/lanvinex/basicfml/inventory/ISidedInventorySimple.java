/*
 * Gives default bodies to seven inherited ISidedInventory methods: func_145825_b returns null,
 * func_145818_k_ and func_70300_a return false, func_70297_j_ returns 64, and the other three do
 * nothing; implementers may override any of them.
 */
package by.lanvinex.basicfml.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;

/**
 * Sided inventory interface with disabled methods of {@link IInventory}.
 *
 */
public interface ISidedInventorySimple extends ISidedInventory {

    @Override
    default String func_145825_b() { return null; }

    @Override
    default boolean func_145818_k_() { return false; }

    @Override
    default int func_70297_j_() { return 64; }

    @Override
    default void func_70296_d() {}

    @Override
    default boolean func_70300_a(EntityPlayer player) { return false; }

    @Override
    default void func_70295_k_() {}

    @Override
    default void func_70305_f() {}

}
