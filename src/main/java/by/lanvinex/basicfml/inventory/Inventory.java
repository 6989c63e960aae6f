/*
 * Keeps item stacks in a fixed array behind the IInventory methods, which ignore out-of-range
 * slots or return null for them. addStack first merges an incoming stack into matching partial
 * slots, then puts what is left into the first empty slot. writeToNBT and readFromNBT save and
 * restore the non-null stacks as a tag list keyed by a slot byte. Iteration goes through one
 * reused InventoryIterator.
 */
package by.lanvinex.basicfml.inventory;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Class that implements {@link IAdvancedInventory}. Needed for achieve comfortable working with inventory from any variable.
 *
 */
public class Inventory implements IAdvancedInventory, Iterable<ItemStack> {

    /**
     * Name of the inventory, or null.
     */
    public final String       name;

    /**
     * Inventory's stacks.
     */
    public final ItemStack[]  stacks;

    protected InventoryIterator iterator = null;

    /**
     * Stores the given array itself, not a copy, so a createWrapper instance reads and writes the
     * caller's array directly.
     */
    protected Inventory(String name, ItemStack[] stacks) { this.name = name; this.stacks = stacks; }

    public Inventory(int size) { this(null, size); }

    public Inventory(String name, int size) {
        this.name = name;
        this.stacks = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() { return stacks.length; }

    @Override
    public ItemStack func_70301_a(int slot) { return slot > -1 && slot < stacks.length ? stacks[slot] : null; }

    /**
     * Out-of-range or empty slots give null. If the slot's field_77994_a is at most size, the
     * whole stack leaves the slot: holding 2 with size 5 returns that stack and empties the slot.
     * Otherwise the func_77979_a result is returned, and the slot is cleared only if its own
     * field_77994_a has dropped to 0.
     */
    @Override
    public ItemStack func_70298_a(int slot, int size) {
        if ((slot >= 0) && (slot < this.stacks.length)) {
            ItemStack slotStack = stacks[slot];
            if (slotStack == null) return null;
            if (slotStack.field_77994_a <= size) { stacks[slot] = null; return slotStack; }
            ItemStack returnStack = slotStack.func_77979_a(size);
            if (slotStack.field_77994_a == 0) stacks[slot] = null;
            return returnStack;
        }
        return null;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        if ((slot >= 0) && (slot < this.stacks.length)) {
            ItemStack stackInSlot = stacks[slot];
            if (stackInSlot != null) { stacks[slot] = null; return stackInSlot; }
            return null;
        }
        return null;
    }

    /**
     * A null stack clears the slot. The cap below changes the passed object itself, so a caller's
     * stack with field_77994_a 80 becomes 64.
     */
    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot > -1 && slot < stacks.length) stacks[slot] = stack;
        if ((stack != null) && (stack.field_77994_a > this.func_70297_j_())) { stack.field_77994_a = this.func_70297_j_(); }
    }

    @Override
    public int func_70297_j_() { return 64; }

    @Override
    public boolean func_70300_a(EntityPlayer player) { return true; }

    /**
     * Accepts any stack for any slot.
     */
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }

    @Override
    public boolean func_145818_k_() { return name != null; }

    @Override
    public String func_145825_b() { return name; }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public void func_70296_d() {}

    @Override
    public ItemStack addStack(ItemStack stack) { return addStack(stack, 0, stacks.length - 1); }

    @Override
    public ItemStack addStack(ItemStack stack, int firstSlotIndex, int lastSlotIndex) {
        // A null stack or a range whose last index is below its first returns null at once and
        // stores nothing.
        if (stack == null || lastSlotIndex < firstSlotIndex) return null; // don't get correct area.
        // The range is clamped to the array: first -3 and last 100 on nine slots become 0 to 8.
        if (firstSlotIndex < 0) firstSlotIndex = 0; // re-set first slot index for get correct.
        if (lastSlotIndex >= stacks.length) lastSlotIndex = stacks.length - 1;
        for (int i = firstSlotIndex; i <= lastSlotIndex; i++) {
            ItemStack stackInSlot = stacks[i];
            if (stackInSlot != null && stackInSlot.func_77969_a(stack) && (stackInSlot.field_77994_a < stackInSlot.func_77976_d()) && ItemStack.func_77970_a(stackInSlot, stack)) {
                // With func_77976_d() of 64, a slot holding 60 and an incoming field_77994_a of 10
                // moves 4, leaving 64 in the slot and 6 to carry on.
                int movedCount = Math.min(stack.field_77994_a, stackInSlot.func_77976_d() - stackInSlot.field_77994_a);
                stackInSlot.field_77994_a += movedCount;
                stack.field_77994_a -= movedCount;
                if (stack.field_77994_a < 1) return null;
            }
        }
        // The incoming object itself goes into the first empty slot, so the caller's reference now
        // belongs to the inventory.
        for (int slotIdx = firstSlotIndex; slotIdx <= lastSlotIndex; slotIdx++) {
            if (stacks[slotIdx] == null) { stacks[slotIdx] = stack; return null; }
        }
        return stack;
    }

    @Override
    public void collectStacks(Collection<ItemStack> collection, boolean removeFromInventory) {
        for (int i = 0; i < stacks.length; i++) {
            ItemStack stackInSlot = stacks[i];
            if (stackInSlot != null) {
                collection.add(stackInSlot);
                if (removeFromInventory) stacks[i] = null;
            }
        }
    }

    @Override
    public void clear() {
        for (int slot = 0; slot != stacks.length; slot++) {
            stacks[slot] = null;
        }
    }

    public void writeToNBT(NBTTagCompound compound, String name) {
        NBTTagList tagList = new NBTTagList();

        for (int i = 0; i < this.func_70302_i_(); i++) {
            ItemStack stack = this.func_70301_a(i);
            if (stack != null) {
                NBTTagCompound tag = new NBTTagCompound();
                // The index is cast to a byte, so slot 200 is written as -56; readFromNBT masks it
                // back.
                tag.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(tag);
                tagList.func_74742_a(tag);
            }
        }
        compound.func_74782_a(name, tagList);
    }

    public boolean readFromNBT(NBTTagCompound compound, String name) {
        // When the key is absent, nothing changes; slots missing from the list are never cleared.
        if (!compound.func_74764_b(name)) return false;
        NBTTagList tagList = compound.func_150295_c(name, compound.func_74732_a());
        for (int i = 0; i < tagList.func_74745_c(); i++) {
            NBTTagCompound tag = tagList.func_150305_b(i);
            // Reads the byte as unsigned: -56 & 255 gives 200.
            int slot = tag.func_74771_c("Slot") & 255;
            // Goes through func_70299_a, so each restored stack is capped at func_70297_j_.
            if (slot > -1 && slot <= this.func_70302_i_()) this.func_70299_a(slot, ItemStack.func_77949_a(tag));
        }
        return true;
    }

    @Override
    public Iterator<ItemStack> iterator() {
        if (iterator == null) iterator = new InventoryIterator(this);
        iterator.resetIndex();
        return iterator;
    }

    /**
     * Create simple wrapper without name.
     * 
     * @see #createWrapper(String, ItemStack[])
     */
    public static Inventory createWrapper(ItemStack[] stacks) { return new Inventory(null, stacks); }

    /**
     * Creates wrapper around inventory - just, simple, without any additional logic.
     * 
     * @return just wrapper.
     */
    public static Inventory createWrapper(String name, ItemStack[] stacks) { return new Inventory(name, stacks); }

    /**
     * next() does not check hasNext(), so calling it past the last slot throws
     * ArrayIndexOutOfBoundsException.
     */
    public static class InventoryIterator implements Iterator<ItemStack> {

        private final Inventory inventory;
        private int index = 0;

        /**
         * Initialize iterator by given {@link Inventory}. Don't call this for every iteration!
         * 
         * @param inventory - target inventory for iterate over.
         */
        public InventoryIterator(Inventory inventory) {
            this.inventory = inventory;
        }

        /**
         * Call this for 'reset' current index.
         */
        public void resetIndex() {
            index = 0;
        }

        @Override
        public boolean hasNext() {
            return inventory.stacks.length > index;
        }

        @Override
        public ItemStack next() {
            return inventory.stacks[index++];
        }

        @Override
        public void remove() {
            // removes the element last returned by next()
            if (index > 0) inventory.stacks[index - 1] = null;
        }
    }
}
