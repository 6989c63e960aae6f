/*
 * Proxy hooks for the mod lifecycle and server start events. Each defaults to doing nothing, so
 * implementations override only the stages they need.
 */
package by.lanvinex.basicfml.util;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

public interface IProxy {
	
	/**
	 * The trailing semicolons are empty members and have no effect.
	 */
	default void onPreInitialization(FMLPreInitializationEvent ev) {};
	
    default void onInitialization(FMLInitializationEvent ev) {};

    default void onPostInitialization(FMLPostInitializationEvent ev) {};
    
    default void onServerStarting(FMLServerStartingEvent ev) {};
    
    default void onServerStarted(FMLServerStartedEvent ev) {};

}
