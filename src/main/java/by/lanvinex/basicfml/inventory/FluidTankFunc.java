/*
 * Lets a tank's canFill and canDrain answers be supplied as functions of the tank and the queried
 * fluid, and replaced after construction through chaining setters. A null function falls back to
 * the default, so both fields are never null. Only canFill and canDrain consult them; fill and
 * drain keep the base behaviour.
 */
package by.lanvinex.basicfml.inventory;

import java.util.function.BiFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

/** FluidTank extended by two functions used to determine the filling and emptying of {@code FluidTankFunc}
 *  according to the fluid stored in the tank <b>only!</b>
 *  <br><br>
 *  <b>Note:</b> Functions use the method {@code (FluidTankFunc tank, Fluid fluid) -> ...} and should be <b>very fast</b>*/
public class FluidTankFunc extends FluidTank {

    /**
     * Unlike the base canFill, this default does not accept every fluid into an empty tank: new
     * FluidTankFunc(1000) holds placeholder water at 0, so canFill of any other fluid is false
     * until contents are set.
     */
    @SuppressWarnings("WeakerAccess")
    public static final BiFunction<FluidTankFunc, Fluid, Boolean> DEFAULT_CANFILL_FUNCTION = (tank, fluid) ->
            tank.isFluidValidForTank(fluid) && !tank.isFull();

    /**
     * Drain is allowed only for the fluid the tank holds and only when at least 1 unit is stored.
     */
    @SuppressWarnings("WeakerAccess")
    public static final BiFunction<FluidTankFunc, Fluid, Boolean> DEFAULT_CANDRAIN_FUNCTION = (tank, fluid) ->
            tank.isFluidValidForTank(fluid) && !tank.isEmpty();

    @Nonnull
    protected BiFunction<FluidTankFunc, Fluid, Boolean> canFillFunction = DEFAULT_CANFILL_FUNCTION;

    @Nonnull
    protected BiFunction<FluidTankFunc, Fluid, Boolean> canDrainFunction = DEFAULT_CANDRAIN_FUNCTION;

    /**
     * Constructors that take no functions keep the defaults set by the field initializers.
     */
    public FluidTankFunc() {
        super();
    }

    public FluidTankFunc(int tankCapacity) {
        super(tankCapacity);
    }

    public FluidTankFunc(int tankCapacity, @Nullable BiFunction<FluidTankFunc, Fluid, Boolean> canFillFunction, @Nullable BiFunction<FluidTankFunc, Fluid, Boolean> canDrainFunction) {
        super(tankCapacity);
        this.canFillFunction = canFillFunction != null? canFillFunction : DEFAULT_CANFILL_FUNCTION;
        this.canDrainFunction = canDrainFunction != null? canDrainFunction : DEFAULT_CANDRAIN_FUNCTION;
    }

    public FluidTankFunc(@Nullable FluidStack fluidContents, int tankCapacity) {
        super(fluidContents, tankCapacity);
    }

    public FluidTankFunc(@Nullable FluidStack fluidContents, int tankCapacity, @Nullable BiFunction<FluidTankFunc, Fluid, Boolean> canFillFunction, @Nullable BiFunction<FluidTankFunc, Fluid, Boolean> canDrainFunction) {
        super(fluidContents, tankCapacity);
        this.canFillFunction = canFillFunction != null? canFillFunction : DEFAULT_CANFILL_FUNCTION;
        this.canDrainFunction = canDrainFunction != null? canDrainFunction : DEFAULT_CANDRAIN_FUNCTION;
    }

    /**
     * Returns this so rules can be chained after construction, as in new
     * FluidTankFunc(1000).setCanFillFunction(f).setCanDrainFunction(g).
     */
    @Nonnull
    public FluidTankFunc setCanFillFunction(@Nullable BiFunction<FluidTankFunc, Fluid, Boolean> canFillFunction) {
        this.canFillFunction = canFillFunction != null? canFillFunction : DEFAULT_CANFILL_FUNCTION;
        return this;
    }

    @Nonnull
    public FluidTankFunc setCanDrainFunction(@Nullable BiFunction<FluidTankFunc, Fluid, Boolean> canDrainFunction) {
        this.canDrainFunction = canDrainFunction != null? canDrainFunction : DEFAULT_CANDRAIN_FUNCTION;
        return this;
    }

    @Override
    public boolean canFill(@Nonnull Fluid fluid) {
        // The Boolean result is unboxed here, so a function returning null makes this call throw.
        return canFillFunction.apply(this, fluid);
    }

    @Override
    public boolean canDrain(@Nonnull Fluid fluid) {
        return canDrainFunction.apply(this, fluid);
    }
}
