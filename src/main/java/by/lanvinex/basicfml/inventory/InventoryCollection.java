/*
 * Lets an Inventory also act as a Collection over its slot array. Membership and removal first
 * look for the same object, then fall back to ItemStack.func_77989_b. add fills the first empty
 * slot and merges into matching partial stacks only when no slot is empty. Because size counts
 * slots, not stacks, it differs from what iteration yields only in that empty slots come back as
 * null.
 */
package by.lanvinex.basicfml.inventory;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.NotImplementedException;

/**
 * Inventory that can also be used as a {@link Collection} of its stacks.
 *
 */
public class InventoryCollection extends Inventory implements Collection<ItemStack> {

    public InventoryCollection(int size) { super(null, size); }

    public InventoryCollection(String name, int size) { super(name, size); }

    /**
     * Counts empty slots too: nine slots holding two stacks give 9.
     */
    @Override
    public int size() { return stacks.length; }

    @Override
    public boolean isEmpty() {
        for (int slot = 0; slot != stacks.length; slot++) {
            if (stacks[slot] != null) return false;
        }
        return true;
    }

    @Override
    public boolean contains(Object object) {
        // The identity pass runs over all slots before any func_77989_b comparison; an argument
        // that is not an ItemStack always gives false.
        if (object instanceof ItemStack) {
            for (int slot = 0; slot != stacks.length; slot++) {
                if (stacks[slot] == object) return true;
            }
            for (int slot = 0; slot != stacks.length; slot++) {
                if (ItemStack.func_77989_b(stacks[slot], (ItemStack) object)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the backing array itself, so writes to it change the inventory, and empty slots
     * appear as null.
     */
    @Override
    public ItemStack[] toArray() { return stacks; }

    /**
     * Not implemented.
     */
    @Override
    public <T> T[] toArray(T[] objects) { throw new NotImplementedException("What in the hell you wanna do?"); }

    @Override
    public boolean add(ItemStack stack) {
        if (stack == null) return false;
        // A free slot takes the whole object without merging, even when a matching partial stack
        // exists.
        for (int slot = 0; slot != stacks.length; slot++) {
            if (stacks[slot] == null) { stacks[slot] = stack; return true; }
        }
        // Returns true when anything moved, even if part stays behind: with 4 units of room and 10
        // incoming, 4 move, true is returned, and the remaining 6 are stored nowhere.
        boolean hasChanges = false;
        for (int slot = 0; slot != stacks.length; slot++) {
            ItemStack stackInSlot = stacks[slot];
            if (stackInSlot == null) continue;
            if (stackInSlot.field_77994_a < stackInSlot.func_77976_d() && stackInSlot.func_77969_a(stack) && ItemStack.func_77970_a(stackInSlot, stack)) {
                int movedCount = Math.min(stackInSlot.func_77976_d() - stackInSlot.field_77994_a, stack.field_77994_a);
                stackInSlot.field_77994_a += movedCount;
                stack.field_77994_a -= movedCount;
                hasChanges = true;
                if (stack.field_77994_a < 1) return hasChanges;
            }
        }
        return hasChanges;
    }

    /**
     * Clears only the first matching slot and keeps the slot count.
     */
    @Override
    public boolean remove(Object object) {
        if (object instanceof ItemStack) {
            for (int slot = 0; slot != stacks.length; slot++) {
                if (stacks[slot] == object) { stacks[slot] = null; return true; }
            }
            for (int slot = 0; slot != stacks.length; slot++) {
                if (ItemStack.func_77989_b(stacks[slot], (ItemStack) object)) { stacks[slot] = null; return true; }
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        // Each element must be held as contains() finds it, so a null element gives false.
        for (Object object : collection) {
            if (!contains(object)) return false;
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends ItemStack> collection) {
        boolean hasChanges = false;
        for (Iterator<? extends ItemStack> iterator = collection.iterator(); iterator.hasNext();) {
            if (add(iterator.next())) hasChanges = true;
        }
        return hasChanges;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean hasChanges = false;
        for (int slot = 0; slot != stacks.length; slot++) {
            // Every slot is tested, empty ones included, using the argument's own contains(), and
            // each match is cleared, not just the first.
            if (collection.contains(stacks[slot])) { stacks[slot] = null; hasChanges = true; }
        }
        return hasChanges;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean hasChanges = false;
        for (int slot = 0; slot != stacks.length; slot++) {
            // An already empty slot is left as it is and counts as no change.
            if (stacks[slot] != null && !collection.contains(stacks[slot])) { stacks[slot] = null; hasChanges = true; }
        }
        return hasChanges;
    }
}
