package by.lanvinex.basicfml.inventory;

import by.lanvinex.basicfml.util.INBTSerializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;

/**
 * Single-fluid tank whose contents are never null. An empty tank holds a zero-amount stack, so
 * emptiness is judged by amount, not by fluid.
 */
public class FluidTank implements IFluidTank, INBTSerializable {

    protected int tankCapacity;

    @Nonnull
    protected FluidStack fluidContents;

    public FluidTank() {
        this(null, 0);
    }

    public FluidTank(int tankCapacity) {
        this(null, tankCapacity);
    }

    public FluidTank(@Nullable FluidStack fluidContents, int tankCapacity) {
        // Null contents become zero WATER, so getFluid never returns null.
        this.fluidContents = fluidContents != null ? fluidContents : new FluidStack(FluidRegistry.WATER, 0);
        // Negative capacities are clamped to 0; a zero-capacity tank is always full.
        this.tankCapacity = tankCapacity > 0 ? tankCapacity : 0;
    }

    /** @return fluid ID <b>without check on null contents</b>.*/
    public int getFluidID() {
        return fluidContents.getFluidID();
    }

    /** @return {@link Fluid} object <b>without check on null contents</b>.*/
    @Nonnull
    public Fluid getFluidObj() {
        return fluidContents.getFluid();
    }

    @Override
    @Nonnull
    public FluidStack getFluid() {
        return fluidContents;
    }

    @Override
    public int getFluidAmount() {
        return fluidContents.amount;
    }

    @Override
    public int getCapacity() {
        return tankCapacity;
    }

    @Override
    @Nonnull
    public FluidTankInfo getInfo() {
        return new FluidTankInfo(fluidContents, tankCapacity);
    }

    @Override
    public int fill(@Nonnull FluidStack fluidStack, boolean doFill) {
        // A full tank returns 0, and so does a non-empty tank offered another fluid; otherwise
        // only the incoming amount is added to the existing contents.
        if(!isFull() && (isEmpty() || isFluidValidForTank(fluidStack))) {
            if(doFill) {
                if(isEmpty()) {
                    // An empty tank takes the incoming fluid and tag. E.g. capacity 1000 and 1500
                    // offered gives 1000.
                    fluidContents = new FluidStack(fluidStack.getFluid(), Math.min(fluidStack.amount, tankCapacity), fluidStack.tag);
                    return fluidContents.amount;
                } else {
                    int prevAmount = fluidContents.amount;
                    fluidContents.amount = Math.min(fluidContents.amount + fluidStack.amount, tankCapacity);
                    return fluidContents.amount - prevAmount;
                }
            } else {
                // Simulation only. E.g. 800 of 1000 stored and 500 offered returns 200.
                return Math.min(fluidContents.amount + fluidStack.amount, tankCapacity) - fluidContents.amount;
            }
        }
        return 0;
    }

    @Nullable
    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if(!isEmpty()) {
            if(doDrain) {
                // The copy keeps the fluid and tag. A fully drained tank keeps its fluid at amount
                // 0.
                FluidStack drainedStack = fluidContents.copy();
                drainedStack.amount = Math.min(fluidContents.amount, maxDrain);
                fluidContents.amount -= drainedStack.amount;
                return drainedStack;
            } else {
                return new FluidStack(fluidContents.getFluid(), Math.min(fluidContents.amount, maxDrain), fluidContents.tag);
            }
        }
        // Returns null, not an empty stack, when nothing is stored.
        return null;
    }

    @Override
    public void writeToNBT(@Nonnull NBTTagCompound tag) {
        // Capacity is always written, but the fluid keys only when the amount is at least 1, so
        // reading an empty tank back resets it.
        tag.func_74768_a("capacity", tankCapacity);
        if(!isEmpty()) {
            tag.func_74778_a("fluid", fluidContents.getFluid().getName());
            tag.func_74768_a("amount", fluidContents.amount);
            if(fluidContents.tag != null) {
                tag.func_74782_a("fluidTag", fluidContents.tag);
            }
        }
    }

    @Override
    public void readFromNBT(@Nonnull NBTTagCompound tag) {
        tankCapacity = tag.func_74762_e("capacity");
        if(tag.func_74764_b("fluid")) {
            // Fluids are stored by name. An unregistered name empties the tank rather than
            // failing.
            Fluid fluid = FluidRegistry.getFluid(tag.func_74779_i("fluid"));
            if(fluid != null) {
                fluidContents = new FluidStack(fluid, tag.func_74762_e("amount"));
                if(tag.func_74764_b("fluidTag")) {
                    fluidContents.tag = tag.func_74775_l("fluidTag");
                }
            } else { setEmpty(); } // Fluid is not loaded
        } else { setEmpty(); }  // FluidTank is empty
    }

    /** Sets the fluid of the tank keeping the current amount. If the passed {@code fluid} is {@code null}, the default fluid is used. */
    public void setFluid(@Nullable Fluid fluid) {
        if (fluid != null) fluidContents = new FluidStack(fluid, fluidContents.amount);
        else fluidContents = new FluidStack(FluidRegistry.WATER, fluidContents.amount);
    }

    /** Sets the fluid and the fluid amount of the tank. If the passed {@code fluid} is {@code null}, the default fluid is used. */
    public void setFluid(@Nullable Fluid fluid, int amount) {
        if (fluid != null) fluidContents = new FluidStack(fluid, amount);
        else fluidContents = new FluidStack(FluidRegistry.WATER, amount);
    }

    /** Sets fluid contents in the tank and also fluid amount. If the passed {@code fluidStack} is {@code null}, clears the tank contents. */
    public void setFluidStack(@Nullable FluidStack fluidStack) {
        // The passed stack itself is stored, so later changes to it alter the tank. Its amount is
        // not capped by capacity.
        if (fluidStack != null) fluidContents = fluidStack;
        else setEmpty();
    }

    /** Resets tank contents for empty. Sets default {@code fluidContents} value (with zero amount) and sets fluid amount to {@code 0}*/
    public void setEmpty() {
        fluidContents = new FluidStack(FluidRegistry.WATER, 0);
    }

    /** Sets new {@code tankCapacity} without additional operations.*/
    public void setCapacity(int capacity) {
        tankCapacity = Math.max(capacity, 0);
    }

    /** Sets new {@code tankCapacity} and checks {@code fluid amount}.<br>
     *  If the amount exceeds the new {@code tankCapacity} - sets to the ceiling (with the specified {@code capacity}).*/
    public void setCapacityWithFluidCap(int capacity) {
        tankCapacity = Math.max(capacity, 0);
        fluidContents.amount = Math.min(fluidContents.amount, capacity);
    }

    /** Sets new {@code fluidContents} amount, limited by {@code tankCapacity}.*/
    public void setFluidAmount(int amount) {
        // The amount is only capped from above. A negative amount is stored as given, and isEmpty
        // then reports true.
        fluidContents.amount = Math.min(amount, tankCapacity);
    }

    public boolean isFull() {
        return fluidContents.amount >= tankCapacity;
    }

    public boolean isEmpty() {
        // Amounts of 0 or below count as empty.
        return fluidContents.amount < 1;
    }

    /** @return {@code true} if the tank contents match the given fluid, otherwise {@code false}*/
    public boolean isFluidValidForTank(@Nonnull FluidStack fluidStack) {
        return fluidStack != null && fluidContents.getFluidID() == fluidStack.getFluidID();
    }

    /** @return {@code true} if the tank contents match the given fluid, otherwise {@code false}*/
    public boolean isFluidValidForTank(@Nonnull Fluid fluid) {
        return fluid != null && fluidContents.getFluidID() == fluid.getID();
    }

    /** @return {@code true} if {@code fluid} can be filled in the tank, otherwise {@code false}
     *
     * @see #isFluidValidForTank(Fluid)*/
    public boolean canFill(@Nonnull Fluid fluid) {
        // An empty tank accepts any fluid, whatever fluid its zero-amount contents name.
        return isEmpty() || ((isFluidValidForTank(fluid)) && !isFull());
    }

    /** @return {@code true} if {@code fluid} can be drained from the tank, otherwise {@code false}
     *
     * @see #isFluidValidForTank(Fluid)*/
    public boolean canDrain(@Nonnull Fluid fluid) {
        // An empty tank never drains, even if its fluid matches.
        return isFluidValidForTank(fluid) && !isEmpty();
    }

}
