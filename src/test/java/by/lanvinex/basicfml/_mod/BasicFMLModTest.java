/*
 * Starts BasicFMLMod on a server whose console output goes to a buffer, calling its handlers the
 * way ExampleServer does. It then checks that a SERVER END tick task with interval 1 runs on one
 * posted ServerTickEvent, and that "basicfml list" is accepted.
 */
package by.lanvinex.basicfml._mod;

import static org.junit.Assert.*;

import by.lanvinex.basicfml.BasicFML;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import example.ExampleServer;
import net.minecraft.server.MinecraftServer;
import org.junit.Test;

public class BasicFMLModTest {

    @Test
    public void modStartRunsTickTasksAndServesCommand() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MinecraftServer server = new MinecraftServer(new PrintStream(out, true));
        BasicFMLMod mod = new BasicFMLMod();
        // the handlers are called as the start calls them: by their Mod.EventHandler annotation
        ExampleServer.fireModEvent(new Object[] {mod}, new FMLPreInitializationEvent());
        ExampleServer.fireModEvent(new Object[] {mod}, new FMLServerStartingEvent(server));
        int[] runs = {0};
        BasicFML.runTickTask(TickEvent.Type.SERVER, TickEvent.Phase.END, s -> runs[0]++, 1);
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals(1, runs[0]);
        assertTrue(server.executeCommand(server, "basicfml list"));
        // The list reports NONE, so this test expects that no configuration has been registered.
        assertEquals("BasicFML Configurations: NONE", out.toString().trim());
    }
}
