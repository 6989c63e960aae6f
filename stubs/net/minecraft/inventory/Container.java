// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {

    public List field_75151_b = new ArrayList();

    @SuppressWarnings("unchecked")
    protected Slot addSlotToContainer(Slot slot) {
        slot.slotNumber = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int slot) {
        return null;
    }

    /**
     * Moves nothing and returns false; the game merges into slots start to end.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean backwards) {
        return false;
    }
}
