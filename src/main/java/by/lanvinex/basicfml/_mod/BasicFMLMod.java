/*
 * Pre-initialization calls BasicFML.instance(), whose first call constructs the shared instance
 * and registers its tick handler on the FML bus; server start registers the configuration command
 * with the server.
 */
package by.lanvinex.basicfml._mod;

import by.lanvinex.basicfml.BasicFML;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

@Mod(modid = "BasicFML", name = "BasicFML-API",
        version = "1.3")
public class BasicFMLMod {

    public static final String MODID = "BasicFML";

    @Mod.EventHandler
    public void onPreInitializationEvent(FMLPreInitializationEvent event) {
        BasicFML.instance();
    }


    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandReloadConfiguration());
    }
}
