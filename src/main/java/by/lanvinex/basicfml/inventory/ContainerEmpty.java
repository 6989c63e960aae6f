package by.lanvinex.basicfml.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/** Empty container that any player can always interact with.*/
public final class ContainerEmpty extends Container {
    /**
     * Returns true for every player; no slot or position is checked.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
