/*
 * Tests the Inventory slot array. Stacks must be stored, loaded, split and added, with partial
 * stacks topped up before empty slots. Wrappers must share their array for iteration and clearing.
 * The Collection view, InventoryCollection, is also covered. Last, the views InventorySwappable
 * and ISidedInventoryWrapper pass calls through to a recording inventory, and
 * ISidedInventorySimple's defaults are checked.
 */
package by.lanvinex.basicfml.inventory;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class InventoryTest {

    /**
     * GEAR stacks to 16 so partial stacks fill quickly; ROD keeps the item default.
     */
    static final Item GEAR = new Item().setMaxStackSize(16), ROD = new Item();

    static {
        // Both items are registered with the game registry before any of their stacks go through
        // NBT.
        GameRegistry.registerItem(GEAR, "gear", "t3");
        GameRegistry.registerItem(ROD, "rod", "t3");
    }

    static ItemStack gear(int n) {
        return new ItemStack(GEAR, n);
    }

    /**
     * Records the dirty, open and close calls it receives, and reports a limit of 7 and not
     * usable, so the forwarding tests can tell whose answer they got.
     */
    static class Rec extends Inventory {
        final List<String> calls = new ArrayList<>();

        Rec() {
            super("rec", 3);
        }

        @Override
        public int func_70297_j_() {
            return 7;
        }

        @Override
        public boolean func_70300_a(EntityPlayer p) {
            return false;
        }

        @Override
        public void func_70296_d() {
            calls.add("dirty");
        }

        @Override
        public void func_70295_k_() {
            calls.add("open");
        }

        @Override
        public void func_70305_f() {
            calls.add("close");
        }
    }

    @Test
    public void inventorySavesAndLoadsItsStacks() {
        Inventory inv = new Inventory("chest", 4);
        assertNull(inv.addStack(gear(10)));
        // A 100-rod stack is stored trimmed to 64.
        inv.func_70299_a(2, new ItemStack(ROD, 100, 2));
        assertEquals(64, inv.stacks[2].field_77994_a);
        NBTTagCompound tag = new NBTTagCompound();
        inv.writeToNBT(tag, "Items");
        Inventory loaded = new Inventory(4);
        // A missing key reads as false and leaves the inventory unchanged.
        assertFalse(loaded.readFromNBT(tag, "Other"));
        assertTrue(loaded.readFromNBT(tag, "Items"));
        assertNull(loaded.stacks[1]);
        for (int i : new int[] {0, 2}) {
            assertTrue(ItemStack.func_77989_b(inv.stacks[i], loaded.stacks[i]));
        }
    }

    @Test
    public void decrStackSizeSplitsOrEmptiesSlot() {
        Inventory inv = Inventory.createWrapper(new ItemStack[] {gear(10), null});
        ItemStack held = inv.stacks[0];
        // Taking 4 of 10 returns a new stack of 4, and the held stack keeps 6.
        assertEquals(4, inv.func_70298_a(0, 4).field_77994_a);
        assertEquals(6, held.field_77994_a);
        // Asking for 16 when 6 remain returns the held stack itself and empties the slot.
        assertSame(held, inv.func_70298_a(0, 16));
        assertNull(inv.stacks[0]);
        // An empty slot and slots 2 and -1, outside the two slots, all give null.
        assertNull(inv.func_70298_a(1, 1));
        assertNull(inv.func_70298_a(2, 1));
        assertNull(inv.func_70298_a(-1, 1));
    }

    @Test
    public void addStackTopsUpPartialStacksThenFirstEmptySlot() {
        Inventory inv = Inventory.createWrapper(new ItemStack[] {null, gear(10), null, gear(14),
                new ItemStack(ROD, 5)});
        ItemStack in = gear(20), more = gear(20), low = gear(3);
        // The range starts at 1 with an end past the array. The 20 gears top up slot 1 from 10 to
        // 16 and slot 3 from 14 to 16, and the remaining 12 go as the same object into slot 2, the
        // first empty slot in range.
        assertNull(inv.addStack(in, 1, 99));
        assertNull(inv.stacks[0]);
        assertSame(in, inv.stacks[2]);
        assertEquals(Arrays.asList(16, 12, 16), Arrays.asList(inv.stacks[1].field_77994_a,
                in.field_77994_a, inv.stacks[3].field_77994_a));
        // Slot 2 takes 4 to reach 16. No empty slot lies in the range, so the rest of the 20 comes
        // back as the same object.
        assertSame(more, inv.addStack(more, 2, 4));
        assertEquals(16, more.field_77994_a);
        assertEquals(16, in.field_77994_a);
        // The out-of-range start is handled, and the whole stack lands in slot 0.
        assertNull(inv.addStack(low, -3, 0));
        assertSame(low, inv.stacks[0]);
    }

    @Test
    public void collectIterateAndClearWorkOnSharedArray() {
        ItemStack a = gear(1), b = new ItemStack(ROD);
        ItemStack[] arr = {a, null, b};
        // The wrapper uses arr itself, so every change shows in arr.
        Inventory inv = Inventory.createWrapper("box", arr);
        List<ItemStack> seen = new ArrayList<>();
        for (Iterator<ItemStack> it = inv.iterator(); it.hasNext();) {
            seen.add(it.next());
            // Removing after the first next clears arr[0], yet iteration still yields the old
            // values for the other slots.
            if (seen.size() == 1) it.remove();
        }
        assertEquals(Arrays.asList(a, null, b), seen);
        inv.func_70299_a(1, a);
        seen.clear();
        // false collects the non-null stacks and leaves the array as it is.
        inv.collectStacks(seen, false);
        assertEquals(Arrays.asList(a, b), seen);
        assertArrayEquals(new ItemStack[] {null, a, b}, arr);
        // true collects them again, so the list holds 2 + 2, and empties every slot.
        inv.collectStacks(seen, true);
        assertEquals(4, seen.size());
        assertArrayEquals(new ItemStack[3], arr);
        arr[0] = a;
        inv.clear();
        assertNull(arr[0]);
    }

    @Test
    public void inventoryCollectionIsCollectionOfSlots() {
        // A Collection over two slots: size is the slot count, and isEmpty means all slots are
        // null.
        InventoryCollection c = new InventoryCollection(2);
        assertTrue(c.isEmpty());
        assertEquals(2, c.size());
        ItemStack a = gear(10), b = gear(10), more = gear(10);
        assertTrue(c.addAll(Arrays.asList(a, b)));
        // no empty slot left: add merges into partial stacks
        assertTrue(c.add(more));
        // more's 10 went 6 to a (10 to 16) and 4 to b (10 to 14).
        assertEquals(Arrays.asList(16, 14, 0), Arrays.asList(a.field_77994_a, b.field_77994_a, more.field_77994_a));
        // Rods find no free slot, and null is refused.
        assertFalse(c.add(new ItemStack(ROD)));
        assertFalse(c.add(null));
        // contains compares stacks, so a new 14-gear stack matches b but a 13-gear stack does not.
        assertTrue(c.contains(gear(14)));
        assertFalse(c.contains(gear(13)));
        assertTrue(c.containsAll(Arrays.asList(b, a)) && c.containsAll(Arrays.asList(a)));
        assertFalse(c.containsAll(Arrays.asList(a, gear(13))));
        // toArray hands out the backing slot array itself.
        assertSame(c.stacks, c.toArray());
        assertTrue(c.remove(gear(14)));
        assertArrayEquals(new ItemStack[] {a, null}, c.stacks);
        // Both slot values are in the list, so nothing is removed and the result is false.
        assertFalse(c.retainAll(Arrays.asList(a, null)));
        assertTrue(c.removeAll(Arrays.asList(a)));
        assertTrue(c.isEmpty());
    }

    /**
     * Checks that set, get, split, func_70304_b and the descriptive getters of the view all reach
     * rec, then fires the three callbacks; callers check which ones rec recorded.
     */
    static void assertForwards(IInventory view, Rec rec) {
        ItemStack s = gear(5);
        view.func_70299_a(1, s);
        assertSame(s, rec.stacks[1]);
        assertSame(s, view.func_70301_a(1));
        // Splitting 2 off 5 leaves 3 in s, and func_70304_b then returns s and clears the slot.
        assertEquals(2, view.func_70298_a(1, 2).field_77994_a);
        assertSame(s, view.func_70304_b(1));
        assertNull(rec.stacks[1]);
        assertEquals(Arrays.asList(3, "rec", true, 7, false), Arrays.asList(view.func_70302_i_(),
                view.func_145825_b(), view.func_145818_k_(), view.func_70297_j_(), view.func_70300_a(null)));
        view.func_70296_d();
        view.func_70295_k_();
        view.func_70305_f();
    }

    @Test
    public void swappableAndWrapperForwardToTheirInventory() {
        Rec rec = new Rec();
        InventorySwappable sw = new InventorySwappable(new Inventory(1));
        // setInventory returns the view itself.
        assertSame(sw, sw.setInventory(rec));
        assertForwards(sw, rec);
        assertEquals(Arrays.asList("dirty", "open", "close"), rec.calls);
        Rec wrapped = new Rec();
        assertForwards(new ISidedInventoryWrapper() {
            @Override
            public IInventory getInventory() {
                return wrapped;
            }

            @Override
            public boolean func_94041_b(int slot, ItemStack stack) {
                return true;
            }
        }, wrapped);
        // This wrapper passes on only func_70296_d; the other two calls do not reach the
        // inventory.
        assertEquals(Arrays.asList("dirty"), wrapped.calls);
    }

    @Test
    public void sidedInventorySimpleDefaults() {
        ISidedInventorySimple simple = new ISidedInventorySimple() {
            public int func_70302_i_() { return 0; }
            public ItemStack func_70301_a(int s) { return null; }
            public ItemStack func_70298_a(int s, int n) { return null; }
            public ItemStack func_70304_b(int s) { return null; }
            public void func_70299_a(int s, ItemStack st) { }
            public boolean func_94041_b(int s, ItemStack st) { return true; }
        };
        // Without overrides: name null, func_145818_k_ false, limit 64 and func_70300_a false.
        assertEquals(Arrays.asList(null, false, 64, false), Arrays.asList(simple.func_145825_b(),
                simple.func_145818_k_(), simple.func_70297_j_(), simple.func_70300_a(null)));
    }
}
