/*
 * Holds a fixed number of tank slots in a public array and exposes them by index, where each slot
 * accessor first checks the index range and a non-null tank and otherwise returns null, 0, false
 * or, for emptiness, true. Tanks serialize as an NBT list of compounds, each tagged with its slot
 * byte, and load back into the tanks already present. Iteration walks every slot, null ones
 * included, with one reused iterator object.
 */
package by.lanvinex.basicfml.inventory;

import java.util.Iterator;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;

public class FluidTankInventory implements IFluidTankInventory<FluidTank>, Iterable<FluidTank> {

    /**
     * Slots start as null after construction; tanks must be placed with setTankInSlot or by
     * readFromNBT before they answer queries.
     */
    public final FluidTank[] fluidTanks;

    /**
     * Created lazily on the first iterator() call and reused afterwards.
     */
    protected FluidTankIterator iterator = null;

    public FluidTankInventory(int size) {
        fluidTanks = new FluidTank[size];
    }

    @Override
    public int getInventorySize() {
        return fluidTanks.length;
    }

    @Override
    public FluidTank getTankInSlot(int slot) {
        return slot > -1 && slot < fluidTanks.length? fluidTanks[slot] : null;
    }

    @Override
    public Fluid getFluidInSlot(int slot) {
        // What comes back depends on the tank class: a plain FluidTank returns its placeholder
        // fluid even when empty, while FluidTankExt returns null.
        return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null? fluidTanks[slot].getFluidObj() : null;
    }

    @Override
    public FluidStack getFluidStackInSlot(int slot) {
        return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null? fluidTanks[slot].getFluid() : null;
    }

    @Override
    public void setTankInSlot(int slot, FluidTank fluidTank) {
        if(slot > -1 && slot < fluidTanks.length) fluidTanks[slot] = fluidTank;
    }

    @Override
    public void setFluidStackInSlot(int slot, FluidStack fluidStack) {
        // Does nothing for a slot without a tank; no tank is created.
        if(slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null) fluidTanks[slot].setFluidStack(fluidStack);
    }

    @Override
    public boolean isFluidValidForSlot(int slot, Fluid fluid) {
        return fluid != null && slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null?
                fluidTanks[slot].isFluidValidForTank(fluid) : false;
    }

    @Override
    public boolean isFluidValidForSlot(int slot, FluidStack fluidStack) {
        return fluidStack != null && slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null?
                fluidTanks[slot].isFluidValidForTank(fluidStack) : false;
    }

    @Override
    public boolean canFillTank(int slot, Fluid fluid) {
        return fluid != null && slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null?
                fluidTanks[slot].canFill(fluid) : false;
    }

    @Override
    public boolean canDrainTank(int slot, Fluid fluid) {
        return fluid != null && slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null?
                fluidTanks[slot].canDrain(fluid) : false;
    }

    @Override
    public int getFluidAmountInSlot(int slot) {
        return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null? fluidTanks[slot].getFluidAmount() : 0;
    }

    @Override
    public int getCapacityInSlot(int slot) {
        return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null? fluidTanks[slot].getCapacity() : 0;
    }

    @Override
    public boolean isTankFull(int slot) {
        return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null? fluidTanks[slot].isFull() : false;
    }

    /**
     * A missing or out-of-range tank counts as empty, so this is not the negation of isTankFull,
     * which returns false there.
     */
    @Override
    public boolean isTankEmpty(int slot) {
        return slot > -1 && slot < fluidTanks.length && fluidTanks[slot] != null? fluidTanks[slot].isEmpty() : true;
    }

    @Override
    public FluidTankInfo[] getFluidTankInfo() {
        // The collected list is cleared after copying so the next call starts from an empty list;
        // null slots are skipped, so array positions need not match slot indexes.
        for(int i = 0; i != fluidTanks.length; i++) {
            if(fluidTanks[i] != null) TEMP_FLUIDTANKS_INFO.add(fluidTanks[i].getInfo());
        }
        FluidTankInfo[] infoArray = TEMP_FLUIDTANKS_INFO.toArray(new FluidTankInfo[TEMP_FLUIDTANKS_INFO.size()]);
        TEMP_FLUIDTANKS_INFO.clear();
        return infoArray;
    }

    public void writeToNBT(NBTTagCompound compound, String name) {
        NBTTagList tagList = new NBTTagList();
        for(int i = 0; i < getInventorySize(); i++) {
            FluidTank tank = getTankInSlot(i);
            if(tank != null) { // Write only non-null tanks
                NBTTagCompound tag = new NBTTagCompound();
                // Stored as a byte; readFromNBT masks it with 0xFF, so slot indexes 0 to 255
                // round-trip.
                tag.func_74774_a("Slot", (byte) i);
                tank.writeToNBT(tag);
                tagList.func_74742_a(tag);
            }
        }
        compound.func_74782_a(name, tagList);
    }

    public boolean readFromNBT(NBTTagCompound compound, String name) {
        // Without an entry under name nothing is touched and false is returned; otherwise true,
        // even for an empty list.
        if(!compound.func_74764_b(name)) return false;
        NBTTagList tagList = compound.func_150295_c(name, compound.func_74732_a());
        for(int i = 0; i < tagList.func_74745_c(); i++) {
            NBTTagCompound tag = tagList.func_150305_b(i);
            // The mask undoes sign extension: slot 200 is written as byte -56 and reads back as
            // 200.
            int slot = tag.func_74771_c("Slot") & 0xFF;
            if ((slot > -1) && (slot <= getInventorySize())) {
                // Read into the tank that the slot holds, keeping its subclass and functions; an
                // empty slot gets a plain FluidTank.
                FluidTank tank = getTankInSlot(slot) != null ? getTankInSlot(slot) : new FluidTank();
                // Slots absent from the saved list keep their current tanks unchanged, so loading
                // merges rather than replaces.
                tank.readFromNBT(tag);
                setTankInSlot(slot, tank);
            }
        }
        return true;
    }

    @Override
    public Iterator<FluidTank> iterator() {
        // Each call returns the same object with its index reset to 0, so an earlier iterator from
        // this inventory restarts as well.
        if(iterator == null) iterator = new FluidTankIterator(this);
        iterator.prepare();
        return iterator;
    }


    // -- Iterator  --------------------------------------------------------------------------------------------- //

    /** Slightly optimized iterator for creating Iterable.<br>
     *  Recreation of the iterator is not performed, only initial index to 0 is reset.*/
    public static class FluidTankIterator implements Iterator<FluidTank> {

        private final FluidTankInventory inventory;
        private int index = 0;

        public FluidTankIterator(FluidTankInventory inventory) {
            this.inventory = inventory;
        }

        public void prepare() {
            index = 0;
        }

        @Override
        public boolean hasNext() {
            // Counts every slot, so next() can return null for slots without a tank.
            return inventory.fluidTanks.length > index;
        }

        @Override
        public FluidTank next() {
            return inventory.fluidTanks[index++];
        }

        @Override
        public void remove() {
            // clears the tank last returned by next()
            if(index > 0) inventory.fluidTanks[index - 1] = null;
        }
    }
}
