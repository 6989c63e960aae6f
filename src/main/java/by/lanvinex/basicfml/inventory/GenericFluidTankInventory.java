/*
 * Holds a fixed-size array of IFluidTank slots and answers per-slot questions by reading each
 * tank's own state. An out-of-range index or a null slot counts as absent: getters give null or 0,
 * isTankEmpty gives true, and the fill, drain and full checks give false. Tanks enter only through
 * setTankInSlot, and iteration reuses one GenericFluidTankIterator per inventory.
 */
package by.lanvinex.basicfml.inventory;

import java.util.Iterator;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;

import org.apache.commons.lang3.NotImplementedException;

public class GenericFluidTankInventory implements IFluidTankInventory<IFluidTank>, Iterable<IFluidTank> {

    public final IFluidTank[] fluidTanks;

    /**
     * Created on the first iterator() call and then kept, so every later call returns this same
     * object.
     */
    protected GenericFluidTankIterator iterator = null;

    public GenericFluidTankInventory(int size) { fluidTanks = new IFluidTank[size]; }

    @Override
    public int getInventorySize() { return fluidTanks.length; }

    @Override
    public IFluidTank getTankInSlot(int slot) { return slot > -1 && slot < fluidTanks.length ? fluidTanks[slot] : null; }

    /**
     * Unwraps the tank's FluidStack to its Fluid; a tank whose getFluid() is null yields null
     * instead of throwing.
     */
    @Override
    public Fluid getFluidInSlot(int slot) { return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null && fluidTanks[slot].getFluid() != null ? fluidTanks[slot].getFluid().getFluid() : null; }

    @Override
    public FluidStack getFluidStackInSlot(int slot) { return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null ? fluidTanks[slot].getFluid() : null; }

    @Override
    public void setTankInSlot(int slot, IFluidTank fluidTank) { if (slot > -1 && slot < fluidTanks.length) fluidTanks[slot] = fluidTank; }

    @Deprecated
    @Override
    public void setFluidStackInSlot(int slot, FluidStack fluidStack) { throw new NotImplementedException("Not implemented. (Impossible)"); }

    /**
     * Every fluid is accepted for every slot, out-of-range ones included; only the fill and drain
     * checks look at tank contents.
     */
    @Override
    public boolean isFluidValidForSlot(int slot, Fluid fluid) { return true; }

    @Override
    public boolean isFluidValidForSlot(int slot, FluidStack fluidStack) { return true; }

    @Override
    public boolean canFillTank(int slot, Fluid fluid) {
        // Filling is allowed only when the tank already holds a fluid with the same ID and has
        // room left: with capacity 1000, amount 999 gives true and 1000 gives false. A tank whose
        // getFluid() is null gives false.
        return fluid != null && (slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null && fluidTanks[slot].getFluid() != null)
                ? fluidTanks[slot].getFluid().getFluidID() == fluid.getID() && fluidTanks[slot].getFluidAmount() < fluidTanks[slot].getCapacity()
                : false;
    }

    @Override
    public boolean canDrainTank(int slot, Fluid fluid) {
        // Draining needs the same fluid ID and at least 1 unit stored.
        return fluid != null && (slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null && fluidTanks[slot].getFluid() != null)
                ? fluidTanks[slot].getFluid().getFluidID() == fluid.getID() && fluidTanks[slot].getFluidAmount() > 0
                : false;
    }

    @Override
    public int getFluidAmountInSlot(int slot) { return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null ? fluidTanks[slot].getFluidAmount() : 0; }

    @Override
    public int getCapacityInSlot(int slot) { return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null ? fluidTanks[slot].getCapacity() : 0; }

    /**
     * Uses >=, so a tank reporting more than its capacity still counts as full.
     */
    @Override
    public boolean isTankFull(int slot) { return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null ? fluidTanks[slot].getFluidAmount() >= fluidTanks[slot].getCapacity() : false; }

    @Override
    public boolean isTankEmpty(int slot) { return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null ? fluidTanks[slot].getFluidAmount() < 1 : true; }

    @Override
    public FluidTankInfo[] getFluidTankInfo() {
        // Null slots are skipped, so array positions need not match slots: with tanks only in
        // slots 0 and 3 of four, the result has length 2 and index 1 holds slot 3's info.
        for (int i = 0; i != fluidTanks.length; i++) {
            if (fluidTanks[i] != null) TEMP_FLUIDTANKS_INFO.add(fluidTanks[i].getInfo());
        }
        FluidTankInfo[] infoArray = TEMP_FLUIDTANKS_INFO.toArray(new FluidTankInfo[TEMP_FLUIDTANKS_INFO.size()]);
        // The list is a static field of IFluidTankInventory shared by every implementer, so it is
        // emptied here before the next call reuses it.
        TEMP_FLUIDTANKS_INFO.clear();
        return infoArray;
    }

    @Override
    public Iterator<IFluidTank> iterator() {
        if (iterator == null) iterator = new GenericFluidTankIterator(this);
        // Resetting the shared iterator to index 0 also restarts any iterator handed out earlier.
        iterator.prepare();
        return iterator;
    }

    /**
     * Walks every slot in order; next() returns null for an empty slot instead of skipping it.
     */
    public static class GenericFluidTankIterator implements Iterator<IFluidTank> {

        private final GenericFluidTankInventory inventory;
        private int index = 0;

        /**
         * Initialize iterator by given {@link GenericFluidTankInventory}. Don't call this for every iteration!
         * 
         * @param inventory - target inventory for iterate over.
         */
        public GenericFluidTankIterator(GenericFluidTankInventory inventory) {
            this.inventory = inventory;
        }

        /**
         * Call this for 'reset' current index.
         */
        public void prepare() {
            index = 0;
        }

        @Override
        public boolean hasNext() {
            return inventory.fluidTanks.length > index;
        }

        @Override
        public IFluidTank next() {
            return inventory.fluidTanks[index++];
        }

        @Override
        public void remove() {
            // removes the element last returned by next()
            if (index > 0) inventory.fluidTanks[index - 1] = null;
        }
    }
}
