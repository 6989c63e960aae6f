/*
 * Tracks whether the tank changed: each mutating method runs the base logic and then either raises
 * the flag or passes setDirtyIf a test of whether anything changed. Simulated fills and drains
 * leave the flag alone, and an empty tank reports -1 and null rather than its placeholder fluid.
 */
package by.lanvinex.basicfml.inventory;

import by.lanvinex.basicfml.util.IDirtyMarkable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class FluidTankExt extends FluidTank implements IDirtyMarkable {

    protected boolean isDirty = false;

    public FluidTankExt() {
        super();
    }

    public FluidTankExt(int tankCapacity) {
        super(tankCapacity);
    }

    public FluidTankExt(@Nullable FluidStack fluidContents, int tankCapacity) {
        super(fluidContents, tankCapacity);
    }

    @Override
    public int getFluidID() {
        return !isEmpty()? fluidContents.getFluidID() : -1;
    }

    @Nullable
    @Override
    public Fluid getFluidObj() {
        return !isEmpty()? fluidContents.getFluid() : null;
    }

    @Override
    public int fill(@Nonnull FluidStack fluidStack, boolean doFill) {
        if(doFill) {
            // Only a real fill that moved at least 1 unit passes true; a rejected fill returns 0.
            int fillAmount = super.fill(fluidStack, doFill);
            setDirtyIf(fillAmount > 0);
            return fillAmount;
        } else {
            return super.fill(fluidStack, doFill);
        }
    }

    @Nullable
    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if(doDrain) {
            FluidStack drainedStack = super.drain(maxDrain, doDrain);
            // Any non-null result passes true, including a drain of 0 from a non-empty tank, since
            // the base returns a stack whenever fluid is stored.
            setDirtyIf(drainedStack != null);
            return drainedStack;
        } else {
            return super.drain(maxDrain, doDrain);
        }
    }

    @Override
    public void setFluid(@Nullable Fluid fluid) {
        super.setFluid(fluid);
        isDirty = true;
    }

    @Override
    public void setFluid(@Nullable Fluid fluid, int amount) {
        super.setFluid(fluid, amount);
        isDirty = true;
    }

    @Override
    public void setFluidStack(@Nullable FluidStack fluidStack) {
        super.setFluidStack(fluidStack);
        isDirty = true;
    }

    @Override
    public void setEmpty() {
        super.setEmpty();
        isDirty = true;
    }

    @Override
    public void setCapacity(int capacity) {
        // Compared before the base call, which overwrites tankCapacity; the clamp mirrors the
        // base, so setCapacity(-5) on a 0-capacity tank is no change.
        setDirtyIf(tankCapacity != Math.max(capacity, 0));
        super.setCapacity(capacity);
    }

    @Override
    public void setCapacityWithFluidCap(int capacity) {
        setDirtyIf(tankCapacity != Math.max(capacity, 0));
        super.setCapacityWithFluidCap(capacity);
    }

    @Override
    public void setFluidAmount(int amount) {
        // Uses the base's min: with capacity 1000 and 1000 stored, setFluidAmount(1500) still
        // gives 1000, so there is no change.
        setDirtyIf(fluidContents.amount != Math.min(amount, tankCapacity));
        super.setFluidAmount(amount);
    }

    @Override
    public boolean isDirty() {
        return isDirty;
    }

    @Override
    public void setDirty(boolean value) {
        isDirty = value;
    }

}
