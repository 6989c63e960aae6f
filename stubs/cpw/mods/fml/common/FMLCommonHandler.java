// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final EventBus bus = new EventBus();
    private Side side = Side.SERVER;
    private final ThreadLocal<Side> effectiveSide = new ThreadLocal<>();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    /** The side of the logic the calling thread runs: the one set for it, else the process's side. */
    public Side getEffectiveSide() {
        return effectiveSide.get() != null ? effectiveSide.get() : side;
    }

    public void setEffectiveSide(Side side) {
        effectiveSide.set(side);
    }
}
