package by.lanvinex.basicfml.tileentity;

import net.minecraft.inventory.IInventory;

/**
 * Late initialized tile entity whose inventory is dropped by BlockInventory when its block is broken.
 */
public abstract class LateInitTileEntityInventory extends LateInitTileEntity {

	public abstract IInventory getInventory();

}
