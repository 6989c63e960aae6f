package by.lanvinex.basicfml.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * This block is intended to give more advances
 * in block activation event.
 */
public abstract class BlockInteractable extends Block {

    protected BlockInteractable(Material materialIn) {
        super(materialIn);
    }

    /**
     * Calls when player tries to open block by Right-Clicking on it.
     */
    public void onBlockOpened(World world, EntityPlayer activator, int x, int y, int z,
                              int side, float hitX, float hitY, float hitZ) {

    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
                                 float hitY, float hitZ) {
        // Same flow as BlockContainerInteractable, but no tile entity is passed. onBlockOpened
        // runs only when field_72995_K and func_70093_af are both false.
        if (!world.field_72995_K) {
            if (!player.func_70093_af()) {
                onBlockOpened(world, player, x, y, z, side, hitX, hitY, hitZ);
                return true;
            }

            // With func_70093_af true the click is left unhandled. When field_72995_K is set this
            // method always returns true.
            return false;
        }
        return true;
    }

}
