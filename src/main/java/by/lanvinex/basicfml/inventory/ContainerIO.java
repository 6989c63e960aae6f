package by.lanvinex.basicfml.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Container used to handling I/O (input - output) slots.<br>
 *  <b>Note:</b> Extend your container required inventory and use {@link #setInventoryMergeSlots(int) setInventoryMergeSlots(int)}, then inventory slots placed at end of {@link net.minecraft.inventory.Container#field_75151_b inventorySlots} list.<br>
 *  If you place more inventories, use {@code setInventoryMergeSlots(int sum of all inventories sizes)}.*/
public abstract class ContainerIO extends Container {

    /**
     * Index of the first inventory slot; slots below it belong to the container. Stays 0 until
     * setInventoryMergeSlots is called.
     */
    protected int invSlotsIndex;

    /**
     * Define index of inventory slots. After the call, all slots before the computed index are container slots and the rest are inventory slots.<br>
     * <b>Place all inventory slots at end</b> of {@link net.minecraft.inventory.Container#field_75151_b inventorySlots}, and use this method correctly.
     * @param inventorySize count of inventory slots.
     */
    protected void setInventoryMergeSlots(int inventorySize) {
        // Call only after all slots are added. E.g. 5 container slots plus 36 inventory slots
        // gives 41 - 36 = 5.
        invSlotsIndex = field_75151_b.size() - inventorySize;
    }

    /**
     * Moves the stack in slotID to the opposite range: container slots go to inventory slots and
     * inventory slots go to container slots. Returns a copy of the original stack, or null when
     * nothing moved.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotID) {
        Slot slot = (Slot) super.field_75151_b.get(slotID);
        if(slot != null && slot.func_75216_d()) {
            ItemStack mergeStack = slot.func_75211_c();
            ItemStack origin = mergeStack.func_77946_l();
            boolean fromContainer = slotID < invSlotsIndex;
            // Both ranges are inclusive: container stacks go to invSlotsIndex..size-1, inventory
            // stacks go to 0..invSlotsIndex-1.
            if(!func_75135_a(mergeStack, fromContainer ? invSlotsIndex : 0, fromContainer ? (field_75151_b.size() - 1) : (invSlotsIndex - 1), false)) return null;

            // A fully merged stack leaves the source slot empty.
            if(mergeStack.field_77994_a <= 0) slot.func_75215_d(null);
            else slot.func_75218_e();

            if(mergeStack.field_77994_a == origin.field_77994_a) return null;
            slot.func_82870_a(player, mergeStack);
            return origin;
        }
        return null;
    }

    /**
     * Merges stack into slots minSlotIndex..maxSlotIndex inclusive, lowering stack.field_77994_a
     * by the amount placed. Returns true if any items moved.
     */
    @Override
    protected boolean func_75135_a(ItemStack stack, int minSlotIndex, int maxSlotIndex, boolean mergeBackwards) {
        boolean isMerged = false; // fills matching stacks first, then the first empty slot
        int tmpSlotIndex = !mergeBackwards? minSlotIndex : maxSlotIndex;

        // Only stacks that pass func_77985_e join existing stacks; all others go straight to the
        // empty-slot pass.
        if(stack.func_77985_e()) {
            while(stack.field_77994_a > 0 && ((!mergeBackwards && tmpSlotIndex <= maxSlotIndex) || (mergeBackwards && tmpSlotIndex >= minSlotIndex))){
                Slot slot = (Slot) field_75151_b.get(tmpSlotIndex);
                ItemStack tmpStack = slot.func_75211_c();

                if(tmpStack != null && slot.func_75214_a(tmpStack) && tmpStack.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77960_j() == tmpStack.func_77960_j()) && ItemStack.func_77970_a(stack, tmpStack)) {
                    // The combined count decides the branch. E.g. a limit of 64, 50 in the slot
                    // and 30 offered: the slot becomes 64 and the stack keeps 30 - (64 - 50) = 16.
                    int combinedSize = tmpStack.field_77994_a + stack.field_77994_a;

                    if(combinedSize <= stack.func_77976_d()) {
                        stack.field_77994_a = 0;
                        tmpStack.field_77994_a = combinedSize;
                        slot.func_75218_e();
                        isMerged = true;
                    }
                    else if(tmpStack.field_77994_a < stack.func_77976_d()) {
                        stack.field_77994_a -= stack.func_77976_d() - tmpStack.field_77994_a;
                        tmpStack.field_77994_a = stack.func_77976_d();
                        slot.func_75218_e();
                        isMerged = true;
                    }
                }
                if(mergeBackwards) tmpSlotIndex--;
                else tmpSlotIndex++;
            }
        }

        if(stack.field_77994_a > 0) {
            tmpSlotIndex = !mergeBackwards? minSlotIndex : maxSlotIndex;

            while(((!mergeBackwards && tmpSlotIndex <= maxSlotIndex) || (mergeBackwards && tmpSlotIndex >= minSlotIndex))){
                Slot slot = (Slot) field_75151_b.get(tmpSlotIndex);
                ItemStack tmpStack = slot.func_75211_c();

                if(tmpStack == null && slot.func_75214_a(stack)) {
                    // The whole remainder goes into the first empty slot that accepts it, as a
                    // copy. The loop then stops, so at most one empty slot is used.
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    isMerged = true;
                    break;
                }
                if(mergeBackwards) tmpSlotIndex--;
                else tmpSlotIndex++;
            }
        }
        return isMerged;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
