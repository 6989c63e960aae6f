// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {

    private final Fluid fluid;
    public int amount;
    public NBTTagCompound tag;

    public FluidStack(Fluid fluid, int amount) {
        this(fluid, amount, null);
    }

    public FluidStack(Fluid fluid, int amount, NBTTagCompound tag) {
        this.fluid = fluid;
        this.amount = amount;
        this.tag = tag;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public int getFluidID() {
        return fluid.getID();
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount, tag);
    }
}
