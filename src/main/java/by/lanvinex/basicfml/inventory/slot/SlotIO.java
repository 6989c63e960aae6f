/*
 * Slot base that gates both inherited checks by an Access value. The stack check needs input
 * access and then the subclass acceptStack test, while the player check needs only output access.
 * Both are final, so subclasses decide only which stacks fit.
 */
package by.lanvinex.basicfml.inventory.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class SlotIO extends Slot {
	
	private final Access access;

	public SlotIO(SlotIO.Access access, IInventory inventory, int ID, int x, int y) {
		super(inventory, ID, x, y);
		this.access = access;
	}

	@Override
	public final boolean func_75214_a(ItemStack stack) {
		// Short-circuits, so acceptStack is never called for slots with no input access.
		return isInputAvailable() && acceptStack(stack);
	}
	
	@Override
	public final boolean func_82869_a(final EntityPlayer player) {
		return isOutputAvailable();
	}
	
	public boolean isInputAvailable() {
		return access == Access.I || access == Access.IO;
	}
	
	public boolean isOutputAvailable() {
		return access == Access.O || access == Access.IO;
	}
	
	public abstract boolean acceptStack(ItemStack stack);
	
	public static enum Access{
		NONE, I, O, IO;
	}

}
