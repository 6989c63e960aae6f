/*
 * Slot with Access.NONE, so SlotIO rejects every insert and every take-out; acceptStack is false
 * as well.
 */
package by.lanvinex.basicfml.inventory.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public final class SlotDisabled extends SlotIO {

	public SlotDisabled(IInventory inventory, int ID, int x, int y) {
		super(SlotIO.Access.NONE, inventory, ID, x, y);
	}

	@Override
	public boolean acceptStack(ItemStack stack) {
		return false;
	}

}
