/*
 * Tests FluidTank filling, draining and info, then its NBT round trip, which must restore
 * capacity, fluid, amount and fluid tag, or leave the tank empty for an unknown fluid. It also
 * covers the FluidTankExt dirty flag and the FluidTankFunc check functions. LAVA, WATER and st are
 * shared with FluidTankInventoryTest through a static import.
 */
package by.lanvinex.basicfml.inventory;

import static org.junit.Assert.*;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.Test;

public class FluidTankTest {
    /**
     * LAVA is a new fluid registered in the static block; WATER is Forge's built-in fluid.
     */
    static final Fluid LAVA = new Fluid("t4lava"), WATER = FluidRegistry.WATER;

    static {
        FluidRegistry.registerFluid(LAVA);
    }

    static FluidStack st(Fluid f, int n) {
        return new FluidStack(f, n);
    }

    static FluidTank read(NBTTagCompound tag) {
        // The tank starts with 5 water and capacity 10, so a read can be seen to overwrite or
        // clear both.
        FluidTank t = new FluidTank(st(WATER, 5), 10);
        t.readFromNBT(tag);
        return t;
    }

    @Test
    public void tankFillsAndDrains() {
        FluidTank t = new FluidTank(1000);
        assertNull(t.drain(10, true));
        // A simulated fill of 1500 reports the 1000 that fits and leaves the tank empty.
        assertEquals(1000, t.fill(st(LAVA, 1500), false));
        assertTrue(t.isEmpty());
        assertEquals(1000, t.fill(st(LAVA, 1500), true));
        assertSame(LAVA, t.getFluidObj());
        FluidStack out = t.drain(300, false);
        assertEquals(300, out.amount);
        assertSame(LAVA, out.getFluid());
        assertEquals(1000, t.getFluidAmount());
        // The earlier drain was simulated, so 1000 remains; a real drain of 800 leaves 200.
        assertEquals(800, t.drain(800, true).amount);
        // Water is refused by a tank holding lava, and both the simulated and the real fill return
        // 0.
        assertEquals(0, t.fill(st(WATER, 10), false) + t.fill(st(WATER, 10), true));
        assertSame(LAVA, t.getFluidObj());
        // Of the 900 offered, only the 800 free space is counted.
        assertEquals(800, t.fill(st(LAVA, 900), false));
        assertEquals(200, t.getFluidAmount());
        assertEquals(800, t.fill(st(LAVA, 900), true));
        assertEquals(0, t.fill(st(LAVA, 1), true));
        // Asking for 5000 drains all 1000, and the emptied tank then drains null.
        assertEquals(1000, t.drain(5000, true).amount);
        assertNull(t.drain(1, false));
        assertEquals(1000, t.getCapacity());
    }

    @Test
    public void infoGivesCapacityNotAmount() {
        FluidTank t = new FluidTank(st(WATER, 200), 1000);
        assertEquals(1000, t.getInfo().capacity);
        assertEquals(200, t.getInfo().fluid.amount);
    }

    @Test
    public void nbtRoundTripEmptyAndUnknownFluid() {
        NBTTagCompound ft = new NBTTagCompound();
        ft.func_74768_a("heat", 9);
        FluidTank t = new FluidTank(new FluidStack(LAVA, 300, ft), 1000);
        // read starts from 5 water in a capacity-10 tank, so every checked value must come from
        // the saved tag.
        FluidTank r = read(t.write());
        assertEquals(1000, r.getCapacity());
        assertSame(LAVA, r.getFluidObj());
        assertEquals(300, r.getFluidAmount());
        assertEquals(ft, r.getFluid().tag);
        NBTTagCompound tag = t.write();
        // Renaming the saved fluid to an unregistered name makes the read leave the tank empty.
        tag.func_74778_a("fluid", "t4gone");
        assertTrue(read(tag).isEmpty());
        t.drain(300, true);
        assertTrue(read(t.write()).isEmpty());
    }

    @Test
    public void extMarksDirtyOnlyOnRealChanges() {
        FluidTankExt t = new FluidTankExt(1000);
        // A zero fill, a simulated fill, a drain of an empty tank and setting the same capacity
        // are not changes.
        t.fill(st(WATER, 0), true);
        t.fill(st(WATER, 50), false);
        t.drain(50, true);
        t.setCapacity(1000);
        assertFalse(t.isDirty());
        t.fill(st(WATER, 50), true);
        assertTrue(t.isDirty());
        t.setDirty(false);
        t.drain(10, false);
        // The tank already holds 50, so setting 50 is not a change.
        t.setFluidAmount(50);
        assertFalse(t.isDirty());
        t.drain(10, true);
        assertTrue(t.isDirty());
        t.setDirty(false);
        // A different capacity is a change.
        t.setCapacity(900);
        assertTrue(t.isDirty());
    }

    @Test
    public void funcTankAsksItsFunctions() {
        FluidTankFunc t = new FluidTankFunc(st(WATER, 500), 1000,
                (tk, f) -> f == LAVA && tk.getFluidAmount() == 500, (tk, f) -> false);
        assertTrue(t.canFill(LAVA));
        assertFalse(t.canFill(WATER));
        assertFalse(t.canDrain(WATER));
        // The setters return the tank, which allows chaining; null restores the default checks,
        // which follow the held water.
        t.setCanFillFunction(null).setCanDrainFunction(null);
        assertTrue(t.canFill(WATER) && t.canDrain(WATER));
        assertFalse(t.canFill(LAVA) || t.canDrain(LAVA));
    }

    @Test
    public void funcTankNullFunctionsUseDefaults() {
        // With null functions, a tank holding water can drain water.
        assertTrue(new FluidTankFunc(st(WATER, 5), 10, null, null).canDrain(WATER));
        // unlike FluidTank, an empty tank only takes the fluid its contents name
        FluidTankFunc t = new FluidTankFunc(10, null, null);
        assertTrue(t.canFill(WATER));
        // Lava is refused, and an empty tank has nothing to drain.
        assertFalse(t.canFill(LAVA) || t.canDrain(WATER));
    }
}
