/*
 * Take-out-only slot: Access.O lets players remove items, and acceptStack refuses every stack.
 */
package by.lanvinex.basicfml.inventory.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public final class SlotOutput extends SlotIO {

	public SlotOutput(IInventory inventory, int ID, int x, int y) {
		super(SlotIO.Access.O, inventory, ID, x, y);
	}

	@Override
	public boolean acceptStack(ItemStack stack) {
		return false;
	}

}
