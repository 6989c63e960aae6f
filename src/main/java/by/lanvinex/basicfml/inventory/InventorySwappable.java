/*
 * Sends every IInventory call to an inner inventory that setInventory can replace at any time, so
 * one holder can stand in for different inventories in turn. Every call reads the field at call
 * time, so a swap affects the next call at once.
 */
package by.lanvinex.basicfml.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventorySwappable implements IInventory {

    private IInventory inventory;

    /**
     * Leaves the inner inventory null, so any forwarded call before setInventory throws
     * NullPointerException.
     */
    public InventorySwappable() {}

    public InventorySwappable(IInventory inventory) {
        this.inventory = inventory;
    }

    /**
     * Returns this so the swap can be chained onto a forwarded call.
     */
    public InventorySwappable setInventory(IInventory inventory) {
        this.inventory = inventory;
        return this;
    }

    public IInventory getInventory() { return inventory; }

    @Override
    public int func_70302_i_() { return inventory.func_70302_i_(); }

    @Override
    public ItemStack func_70301_a(int slot) { return inventory.func_70301_a(slot); }

    @Override
    public ItemStack func_70298_a(int slot, int size) { return inventory.func_70298_a(slot, size); }

    @Override
    public ItemStack func_70304_b(int slot) { return inventory.func_70304_b(slot); }

    @Override
    public void func_70299_a(int slot, ItemStack stack) { inventory.func_70299_a(slot, stack); }

    @Override
    public String func_145825_b() { return inventory.func_145825_b(); }

    @Override
    public boolean func_145818_k_() { return inventory.func_145818_k_(); }

    @Override
    public int func_70297_j_() { return inventory.func_70297_j_(); }

    @Override
    public void func_70296_d() { inventory.func_70296_d(); }

    @Override
    public boolean func_70300_a(EntityPlayer player) { return inventory.func_70300_a(player); }

    @Override
    public void func_70295_k_() { inventory.func_70295_k_(); }

    @Override
    public void func_70305_f() { inventory.func_70305_f(); }

    public boolean func_94041_b(int slot, ItemStack stack) { return inventory.func_94041_b(slot, stack); }

}
