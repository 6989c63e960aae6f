// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {

    public FMLPostInitializationEvent() {
    }
}
