/*
 * Base block that, in func_149749_a, empties the inventory of an attached TileEntityInventory or
 * LateInitTileEntityInventory into the world as item entities, then calls the parent handler. Each
 * slot's stack is split into randomly sized piles that spawn inside the block's cell and move a
 * little at random.
 */
package by.lanvinex.basicfml.block;

import by.lanvinex.basicfml.tileentity.LateInitTileEntityInventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * This type of blocks drops inventory after destruction.
 */
public abstract class BlockInventory extends BlockContainerInteractable {

    protected BlockInventory(Material blockMaterial) {
        super(blockMaterial);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);

        // Drops only happen when world.field_72995_K is false, but super.func_149749_a below runs
        // in every case.
        if (!world.field_72995_K) {

            if (tileEntity instanceof TileEntityInventory
                    || tileEntity instanceof LateInitTileEntityInventory) {

                // LateInitTileEntityInventory is tested first. A null getInventory result skips
                // the drops but still reaches func_147453_f.
                IInventory inventory =
                        (tileEntity instanceof LateInitTileEntityInventory ?
                          ((LateInitTileEntityInventory) tileEntity).getInventory()
                        : ((TileEntityInventory)        tileEntity).getInventory());

                if (inventory != null) {
                    for (int slotId = 0; slotId < inventory.func_70302_i_(); ++slotId) {
                        ItemStack stack = inventory.func_70301_a(slotId);

                        if (stack != null) {
                            while (stack.field_77994_a > 0) {
                                ItemStack droppedStack = stack.func_77946_l();
                                // Each pile takes nextInt(21) + 10, so 10 to 30 items, capped by
                                // what is left. For example, 45 items with a first draw of 30
                                // leave 15, and the next pile takes at most 15. The slot's stack
                                // shrinks in place, so the loop ends when it hits 0.
                                droppedStack.field_77994_a = Math.min(stack.field_77994_a, world.field_73012_v.nextInt(21) + 10);
                                stack.field_77994_a -= droppedStack.field_77994_a;
                                // Offsets of 0.1 to 0.9 keep each item inside the block's unit
                                // cell. The velocities get small Gaussian noise, and field_70181_x
                                // also gets 0.2 added.
                                EntityItem entityItem = new EntityItem(world, x + (world.field_73012_v.nextFloat() * 0.8F + 0.1F),
                                        y + (world.field_73012_v.nextFloat() * 0.8F + 0.1F),
                                        z + (world.field_73012_v.nextFloat() * 0.8F + 0.1F),
                                        droppedStack);
                                entityItem.field_70159_w = world.field_73012_v.nextGaussian() * 0.05F;
                                entityItem.field_70181_x = world.field_73012_v.nextGaussian() * 0.05F + 0.2F;
                                entityItem.field_70179_y = world.field_73012_v.nextGaussian() * 0.05F;
                                world.func_72838_d(entityItem);
                            }
                        }
                    }
                }

                world.func_147453_f(x, y, z, block);
            }
        }
        super.func_149749_a(world, x, y, z, block, meta);
    }

}
