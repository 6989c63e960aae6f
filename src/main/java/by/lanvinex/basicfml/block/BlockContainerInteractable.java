/*
 * Base block whose activation override forwards a plain right-click to the onBlockOpened hook,
 * together with the tile entity at the clicked position. Its tile-creation override hands off to
 * the abstract createTile.
 */
package by.lanvinex.basicfml.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainerInteractable extends BlockContainer {

    protected BlockContainerInteractable(Material blockMaterial) {
        super(blockMaterial);
    }

    /**
     * Called on the server when a player that isn't sneaking right-clicks the block.
     */
    public void onBlockOpened(World world, EntityPlayer activator, TileEntity te, int x, int y, int z, int side,
                              float hitX, float hitY, float hitZ) {

    }

    /**
     * Subclasses build the tile entity here, and func_149915_a returns whatever this method
     * yields.
     */
    public abstract TileEntity createTile(World world, int metadata);

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
                                 float hitY, float hitZ) {
        // When world.field_72995_K is true, the hook is skipped but true is still returned.
        // Otherwise, if player.func_70093_af() is true, the result is false and no hook runs.
        if (!world.field_72995_K) {
            if (!player.func_70093_af()) {
                onBlockOpened(world, player, world.func_147438_o(x, y, z), x, y, z, side, hitX, hitY, hitZ);
                return true;
            }

            return false;
        }
        return true;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return createTile(world, metadata);
    }
}
