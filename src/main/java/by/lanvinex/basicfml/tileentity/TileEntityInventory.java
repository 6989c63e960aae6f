package by.lanvinex.basicfml.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity whose inventory is dropped by BlockInventory when its block is broken.
 */
public abstract class TileEntityInventory extends TileEntity {

	public abstract IInventory getInventory();

}
