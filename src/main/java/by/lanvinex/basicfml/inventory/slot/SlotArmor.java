/*
 * Armor slot that accepts a stack only when its item reports itself valid armor for the stored
 * armor index and player; whether it can take or give items at all is settled by the access rules
 * inherited from SlotIO.
 */
package by.lanvinex.basicfml.inventory.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public final class SlotArmor extends SlotIO {
	
	private final EntityPlayer entityReference;
	private int armorIndex;
	
	public SlotArmor(SlotIO.Access access, IInventory inventory, int ID, int x, int y, EntityPlayer entityReference, int armorIndex) {
		super(access, inventory, ID, x, y);
		this.entityReference = entityReference;
		this.armorIndex = armorIndex;
	}

	@Override
	public boolean acceptStack(ItemStack stack) {
		return stack != null && stack.func_77973_b().isValidArmor(stack, armorIndex, entityReference);
	}
	
	public SlotArmor reverseArmorIndex() {
		// Mirrors the index, so 0 becomes 3 and 1 becomes 2; calling it twice restores the first
		// value.
		armorIndex = 3 - armorIndex;
		return this;
	}
	
	public int getArmorIndex() {
		return armorIndex;
	}
	
}
