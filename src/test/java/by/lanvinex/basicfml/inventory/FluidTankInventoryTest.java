/*
 * Exercises FluidTankInventory and GenericFluidTankInventory, which are slot arrays of tanks. The
 * tests cover filling, the canFill, canDrain and validity checks, tank info, NBT save and load,
 * and iteration. Empty, null and out-of-range slots must all read as the same empty slot. The
 * fluids and the st helper come from FluidTankTest through a static import. The generic form
 * judges slots only by the tank's reported fluid and amount, and it refuses setFluidStackInSlot.
 */
package by.lanvinex.basicfml.inventory;

import static by.lanvinex.basicfml.inventory.FluidTankTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;
import org.apache.commons.lang3.NotImplementedException;
import org.junit.Test;

public class FluidTankInventoryTest {
    /**
     * Copies every element, nulls included, so the tests can see empty slots in iteration order.
     */
    static <T> List<T> list(Iterable<T> it) {
        List<T> l = new ArrayList<>();
        it.forEach(l::add);
        return l;
    }

    /**
     * This is the shared definition of an empty slot: no tank, no fluid, no stack, every check
     * false and isTankEmpty true.
     */
    static void assertEmptySlot(IFluidTankInventory<?> inv, int s) {
        assertNull(inv.getTankInSlot(s));
        assertNull(inv.getFluidInSlot(s));
        assertNull(inv.getFluidStackInSlot(s));
        // The amount and the capacity must add up to 0 here.
        assertEquals(0, inv.getFluidAmountInSlot(s) + inv.getCapacityInSlot(s));
        assertFalse(inv.isTankFull(s) || inv.canFillTank(s, WATER) || inv.canDrainTank(s, WATER));
        assertTrue(inv.isTankEmpty(s));
    }

    @Test
    public void machineTanksFillSaveAndLoad() {
        FluidTankInventory inv = new FluidTankInventory(3);
        inv.setTankInSlot(0, new FluidTank(1000));
        inv.setTankInSlot(2, new FluidTank(500));
        assertTrue(inv.canFillTank(0, st(LAVA, 1)));
        inv.getTankInSlot(0).fill(st(LAVA, 700), true);
        inv.getTankInSlot(2).fill(st(WATER, 900), true);
        NBTTagCompound tag = new NBTTagCompound();
        inv.writeToNBT(tag, "Tanks");
        FluidTankInventory back = new FluidTankInventory(3);
        // This tank has capacity 1 and only accepts lava; reading must fill this instance rather
        // than replace it.
        FluidTankFunc lavaOnly = new FluidTankFunc(1, (t, f) -> f == LAVA, null);
        back.setTankInSlot(0, lavaOnly);
        assertTrue(back.readFromNBT(tag, "Tanks"));
        // The pre-set tank survives the load in slot 0, while slot 2, null before, gets a tank
        // carrying the saved capacity of 500.
        assertSame(lavaOnly, back.getTankInSlot(0));
        assertSame(LAVA, back.getFluidInSlot(0));
        assertEquals(700, back.getFluidAmountInSlot(0));
        assertEquals(500, back.getCapacityInSlot(2));
        // 900 water was offered to a 500 tank, so the saved amount is 500.
        assertEquals(500, back.getFluidStackInSlot(2).amount);
    }

    @Test
    public void nullAndOutOfRangeSlotsAreEmpty() {
        FluidTankInventory inv = new FluidTankInventory(2);
        // Slot 2 is past the end of a two-slot inventory, so this set has no effect.
        inv.setTankInSlot(2, new FluidTank(10));
        // Slot 0 has no tank, so setting a fluid stack there stores nothing.
        inv.setFluidStackInSlot(0, st(WATER, 5));
        for (int s : new int[] {-1, 0, 2}) {
            assertEmptySlot(inv, s);
            assertFalse(inv.isFluidValidForSlot(s, WATER) || inv.isFluidValidForSlot(s, st(WATER, 1)));
        }
    }

    @Test
    public void checksFollowTheTank() {
        FluidTankInventory inv = new FluidTankInventory(1);
        inv.setTankInSlot(0, new FluidTank(100));
        assertTrue(inv.canFillTank(0, LAVA)); // an empty tank takes any fluid
        assertFalse(inv.canDrainTank(0, WATER));
        assertFalse(inv.canFillTank(0, (FluidStack) null) || inv.canDrainTank(0, (FluidStack) null)
                || inv.canFillTank(0, (Fluid) null) || inv.isFluidValidForSlot(0, (Fluid) null));
        // 100 lava fills the 100 capacity, so the tank is full.
        inv.setFluidStackInSlot(0, st(LAVA, 100));
        assertTrue(inv.isTankFull(0) && !inv.isTankEmpty(0));
        assertFalse(inv.canFillTank(0, LAVA) || inv.canDrainTank(0, WATER) || inv.isFluidValidForSlot(0, WATER));
        // The drain check looks only at the fluid, not at the amount: 5000 lava is accepted from a
        // tank holding 100.
        assertTrue(inv.canDrainTank(0, st(LAVA, 5000)) && inv.isFluidValidForSlot(0, st(LAVA, 1)));
        inv.setFluidStackInSlot(0, st(LAVA, 50));
        // A half-full lava tank takes more lava but not water.
        assertTrue(inv.canFillTank(0, LAVA) && !inv.canFillTank(0, WATER));
    }

    @Test
    public void infoSkipsNullSlotsAndGivesCapacity() {
        FluidTankInventory inv = new FluidTankInventory(3);
        inv.setTankInSlot(0, new FluidTank(st(WATER, 200), 1000));
        inv.setTankInSlot(2, new FluidTank(st(LAVA, 1), 50));
        FluidTankInfo[] info = inv.getFluidTankInfo();
        // Three slots with two tanks give two entries, in slot order.
        assertEquals(2, info.length);
        // The info reports capacity 1000 and amount 200 separately.
        assertEquals(1000, info[0].capacity);
        assertEquals(200, info[0].fluid.amount);
        // A second call gives the same count.
        assertEquals(2, inv.getFluidTankInfo().length);
    }

    @Test
    public void nbtReadKeepsAbsentSlotsAndDropsExtra() {
        FluidTankInventory inv = new FluidTankInventory(3);
        inv.setTankInSlot(2, new FluidTank(st(LAVA, 5), 10));
        NBTTagCompound tag = new NBTTagCompound();
        // A tag without the key reads as false and changes nothing.
        assertFalse(inv.readFromNBT(tag, "T"));
        inv.writeToNBT(tag, "T");
        // A two-slot inventory reads a three-slot save: slot 0 keeps its tank, slot 1 stays null
        // and saved slot 2 is dropped.
        FluidTankInventory small = new FluidTankInventory(2);
        FluidTank kept = new FluidTank(st(WATER, 1), 1);
        small.setTankInSlot(0, kept);
        assertTrue(small.readFromNBT(tag, "T"));
        assertSame(kept, small.getTankInSlot(0));
        assertNull(small.getTankInSlot(1));
    }

    @Test
    public void iteratorVisitsAllSlotsAndRemoves() {
        FluidTankInventory inv = new FluidTankInventory(3);
        FluidTank a = new FluidTank(1), b = new FluidTank(2);
        inv.setTankInSlot(0, a);
        inv.setTankInSlot(2, b);
        // The iterator yields null for empty slots.
        assertEquals(asList(a, null, b), list(inv));
        Iterator<FluidTank> it = inv.iterator();
        // remove before the first next leaves everything as it is; after next returns a, remove
        // clears slot 0.
        it.remove();
        assertSame(a, it.next());
        it.remove();
        assertEquals(asList(null, null, b), list(inv));
    }

    @Test
    public void genericChecksByFluidIdAndAmount() {
        GenericFluidTankInventory inv = new GenericFluidTankInventory(3);
        // Slot 0 holds 999 of 1000 water, so it can take water and give water.
        inv.setTankInSlot(0, new FluidTank(st(WATER, 999), 1000));
        // This tank reports no fluid, and the generic checks then refuse both filling and
        // draining.
        inv.setTankInSlot(1, new FluidTank(10) {
            @Override
            public FluidStack getFluid() {
                return null;
            }
        });
        assertTrue(inv.canFillTank(0, WATER) && inv.canDrainTank(0, st(WATER, 1)));
        assertFalse(inv.canFillTank(0, LAVA) || inv.canDrainTank(0, LAVA) || inv.canFillTank(0, (Fluid) null));
        // Offering 5 more tops the tank up to 1000, and the fill check then turns false.
        inv.getTankInSlot(0).fill(st(WATER, 5), true);
        assertTrue(inv.isTankFull(0) && !inv.canFillTank(0, WATER));
        inv.getTankInSlot(0).drain(1000, true);
        assertTrue(inv.isTankEmpty(0) && !inv.canDrainTank(0, WATER));
        assertNull(inv.getFluidInSlot(1));
        assertFalse(inv.canFillTank(1, WATER) || inv.canDrainTank(1, WATER));
        // The generic validity check says true for an empty slot, for slot -1 and even for a null
        // stack.
        assertTrue(inv.isFluidValidForSlot(2, LAVA) && inv.isFluidValidForSlot(-1, (FluidStack) null));
    }

    @Test
    public void genericSlotsInfoAndIterator() {
        GenericFluidTankInventory inv = new GenericFluidTankInventory(3);
        IFluidTank a = new FluidTank(st(LAVA, 200), 1000);
        inv.setTankInSlot(0, a);
        // Slot 3 is out of range in a size-3 inventory, so only slot 0 holds the tank.
        inv.setTankInSlot(3, a);
        for (int s : new int[] {-1, 1, 3}) {
            assertEmptySlot(inv, s);
        }
        assertSame(LAVA, inv.getFluidInSlot(0));
        assertEquals(1000, inv.getFluidTankInfo()[0].capacity);
        assertEquals(asList(a, null, null), list(inv));
        Iterator<IFluidTank> it = inv.iterator();
        // As above, the first remove does nothing, and the remove after next clears slot 0,
        // leaving no info entries.
        it.remove();
        it.next();
        it.remove();
        assertEquals(0, inv.getFluidTankInfo().length);
    }

    @Test(expected = NotImplementedException.class)
    public void genericRefusesSetFluidStack() {
        // The generic inventory throws NotImplementedException instead of setting a stack.
        new GenericFluidTankInventory(1).setFluidStackInSlot(0, null);
    }
}
