/*
 * Restricts a container to one tile entity: a player may keep using it only while that exact tile
 * still occupies its coordinates and the player stays near them.
 */
package by.lanvinex.basicfml.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

/** Container for all types of TileEntity.*/
public class ContainerTileEntity<T extends TileEntity> extends ContainerIO {

    protected T tileEntity;

    public ContainerTileEntity(@Nonnull T tileEntity) {
        this.tileEntity = tileEntity;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // Both tests must pass: the world lookup must return this same object, and the distance
        // value must be below 64.0.
        return player.field_70170_p.func_147438_o(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) == tileEntity && player.func_70092_e(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) < 64.0D;
    }
}
