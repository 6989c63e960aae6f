package by.lanvinex.basicfml.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;

/**
 * Slots run from 0 to getInventorySize() - 1. FLUIDTANK is the tank type returned by
 * getTankInSlot.
 */
public interface IFluidTankInventory<FLUIDTANK extends IFluidTank> {

    /**
     * Interface fields are implicitly public static final, so this one list is shared by every
     * implementation and instance. getFluidTankInfo fills and clears it within a single call, so
     * use it from one thread at a time.
     */
    List<FluidTankInfo> TEMP_FLUIDTANKS_INFO = new ArrayList<>();

    /**
     * @return inventory size - the amount of tanks that possible to contain in this inventory
     */
    int getInventorySize();

    /**
     * Just get {@link IFluidTank fluid tank} from position of numeric
     * 
     * @param slot - target slot of inventory
     * @return tank in slot, or null if not found
     */
    @Nullable
    FLUIDTANK getTankInSlot(int slot);

    /**
     * Just get {@link Fluid fluid} from tank, that placed in slot.
     * 
     * @param slot - target slot for find fluid
     * @return fluid from tank in slot, or null if not found
     */
    @Nullable
    Fluid getFluidInSlot(int slot);

    /**
     * Just get {@link FluidStack fluid-stack} from tank, that placed in slot.
     * 
     * @param slot - target slot for find fluid-stack
     * @return fluid-stack from tank in slot, or null if not found
     */
    @Nullable
    FluidStack getFluidStackInSlot(int slot);

    /**
     * Method that sets tank in specified slot if possible.
     * 
     * @param slot - target slot for set tank
     * @param fluidTank - target tank for set
     */
    void setTankInSlot(int slot, @Nullable FLUIDTANK fluidTank);

    /**
     * Method that sets a fluid-stack in specified slot if possible.
     * 
     * @param slot - target slot for set fluid-stack
     * @param fluidStack - target fluid-stack for store
     */
    void setFluidStackInSlot(int slot, @Nullable FluidStack fluidStack);

    /**
     * Method that tells about can store given fluid in slot or not.
     */
    boolean isFluidValidForSlot(int slot, @Nullable Fluid fluid);

    /**
     * Look to {@link #isFluidValidForSlot(int, Fluid)}. Only difference that here fluid in fluid-stack.
     */
    boolean isFluidValidForSlot(int slot, @Nullable FluidStack fluidStack);

    /**
     * Method which tells about can fill tank in specified slot from desired fluid. May be used for check can insert fluid-stack in tank or not.
     */
    boolean canFillTank(int slot, @Nullable Fluid fluid);

    /**
     * Look to {@link #canFillTank(int, Fluid)}
     */
    default boolean canFillTank(int slot, @Nullable FluidStack fluidStack) {
        // A null stack is never fillable. Otherwise only its Fluid is checked, not its amount, so
        // a 5000 unit stack passes for a tank with 1 unit free.
        return fluidStack != null && canFillTank(slot, fluidStack.getFluid());
    }

    /**
     * Method which tells about can drain tank in specified slot from desired fluid. May be used for check can extract fluid-stack from tank or not.
     */
    boolean canDrainTank(int slot, @Nullable Fluid fluid);

    /**
     * Look to {@link #canDrainTank(int, Fluid)}
     */
    default boolean canDrainTank(int slot, @Nullable FluidStack fluidStack) {
        // A null stack is never drainable. The stack's amount is ignored, so asking with 5000
        // passes for a tank holding 1.
        return fluidStack != null && canDrainTank(slot, fluidStack.getFluid());
    }

    /**
     * Gets fluid amount that current stored in tank from specified slot
     * 
     * @param slot
     * @return amount of fluid, that stored in tank, or 0 if tank in slot are null or by something else...
     */
    int getFluidAmountInSlot(int slot);

    /**
     * Gets maximum capacity of tank in slot. May not only return from tank in slot, even may be controlled by inventory.
     */
    int getCapacityInSlot(int slot);

    /**
     * Method which tells about is tank in slot is full. Just more eye-comfortable meaning that {@link #getFluidAmountInSlot(int)} less than {@link #getCapacityInSlot(int)} or no.
     */
    boolean isTankFull(int slot);

    /**
     * Method that tells about is tank in this slot is empty. Just eye-comfortable meaning for {@link #getFluidAmountInSlot(int)} is 0.
     */
    boolean isTankEmpty(int slot);

    /**
     * Gets all tanks from inventory as {@link FluidTankInfo fluid tank info}.
     */
    @Nonnull
    FluidTankInfo[] getFluidTankInfo();
}
