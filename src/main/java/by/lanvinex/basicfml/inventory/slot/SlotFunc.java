/*
 * Slot whose acceptance test is a function supplied to the constructor; access rules still come
 * from SlotIO.
 */
package by.lanvinex.basicfml.inventory.slot;

import java.util.function.BiFunction;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public final class SlotFunc extends SlotIO {
	
	/**
	 * Receives this slot and the stack; returning null makes the unboxing in acceptStack throw a
	 * NullPointerException.
	 */
	private final BiFunction<SlotFunc, ItemStack, Boolean> acceptStack;

	public SlotFunc(SlotIO.Access access, IInventory inventory, int ID, int x, int y, BiFunction<SlotFunc, ItemStack, Boolean> acceptStack) {
		super(access, inventory, ID, x, y);
		this.acceptStack = acceptStack;
	}

	@Override
	public boolean acceptStack(ItemStack stack) {
		return acceptStack.apply(this, stack);
	}

}
