package example;

import by.lanvinex.basicfml._mod.BasicFMLMod;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.server.MinecraftServer;

/**
 * The host's part for BasicFMLMod: loads it and ExampleMod as Forge does, then runs as a dedicated
 * server: 20 ticks a second, and each line typed at the console runs as a command of the console,
 * until "stop".
 */
public class ExampleServer {

    public static void main(String[] args) throws Exception {
        File configDirectory = new File(args.length > 0 ? args[0] : "config");
        configDirectory.mkdirs();

        MinecraftServer server = new MinecraftServer(System.out);
        Object[] mods = { new BasicFMLMod(), new ExampleMod(configDirectory) };
        fireModEvent(mods, new FMLPreInitializationEvent());
        fireModEvent(mods, new FMLServerStartingEvent(server));

        // Console lines are read on their own thread and run on the server thread, between ticks.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line.trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        }, "Server console handler");
        console.setDaemon(true);
        console.start();
        System.out.println("Done! Type a command, or \"stop\" to end.");

        while (true) {
            FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));

            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            if ("stop".equals(line)) {
                break;
            } else if (line != null && !line.isEmpty()) {
                server.executeCommand(server, line);
            }
        }
        System.out.println("Stopping the server");
    }

    /** Calls each Mod.EventHandler method of the mods that takes this kind of event. */
    public static void fireModEvent(Object[] mods, Object event) throws Exception {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
    }
}
