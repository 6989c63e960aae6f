// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public class FluidRegistry {

    private static final Map<String, Fluid> FLUIDS = new HashMap<>();
    private static int nextId = 0;

    public static final Fluid WATER = new Fluid("water");

    static {
        registerFluid(WATER);
    }

    public static boolean registerFluid(Fluid fluid) {
        if (FLUIDS.containsKey(fluid.getName())) {
            return false;
        }
        fluid.id = nextId++;
        FLUIDS.put(fluid.getName(), fluid);
        return true;
    }

    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }
}
