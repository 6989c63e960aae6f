/*
 * Tests BasicFML's static helpers: tick tasks driven by TickEvents posted on the FML bus, delayed
 * tasks on their own threads, handler registration on two buses, item string parsing and time
 * parsing. Scheduled tasks and registrations outlive a single test, so each test that starts a
 * repeating tick task stops it, and the item tests rely on GEAR being registered once in the
 * static block.
 */
package by.lanvinex.basicfml;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.gameevent.TickEvent.Phase;
import cpw.mods.fml.common.gameevent.TickEvent.Type;
import cpw.mods.fml.common.registry.GameRegistry;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import org.junit.Test;

public class BasicFMLTest {

    private static final Item GEAR = new Item();

    static {
        // Registered as mod "t1" with name "gear", so "t1:gear" resolves to GEAR below.
        GameRegistry.registerItem(GEAR, "gear", "t1");
    }

    private static void tick(Type type, Phase phase, int times) {
        for (int i = 0; i < times; i++) {
            FMLCommonHandler.instance().bus().post(new TickEvent(type, phase));
        }
    }

    /**
     * Counts every String posted on a bus it is registered with.
     */
    public static class Listener {
        public int hits;

        @SubscribeEvent
        public void on(String event) {
            hits++;
        }
    }

    @Test
    public void tickTaskRunsEveryNthTickUntilStopped() {
        int[] runs = {0};
        FMLScheduler task = BasicFML.runTickTask(Type.SERVER, Phase.START, s -> runs[0]++, 3);
        tick(Type.SERVER, Phase.START, 7);
        // With interval 3, seven ticks fire the task on ticks 3 and 6, so it ran twice; firing on
        // the first tick would have given 3.
        assertEquals(2, runs[0]);
        assertTrue(BasicFML.stopTask(task));
        tick(Type.SERVER, Phase.START, 3);
        assertEquals(2, runs[0]);
        assertFalse(BasicFML.stopTask(task));
        assertFalse(BasicFML.stopTask(null));
    }

    @Test
    public void tickTaskKeepsToItsTypeAndPhase() {
        int[] runs = {0};
        FMLScheduler task = BasicFML.runTickTask(Type.WORLD, Phase.START, s -> runs[0]++, 1);
        tick(Type.WORLD, Phase.END, 2);
        tick(Type.PLAYER, Phase.START, 2);
        // Neither the wrong phase nor the wrong type triggers the task.
        assertEquals(0, runs[0]);
        tick(Type.WORLD, Phase.START, 2);
        assertEquals(2, runs[0]);
        BasicFML.stopTask(task);
    }

    @Test
    public void nullPhaseMeansEndAndTaskCanStopItself() {
        int[] runs = {0};
        // A null phase runs at END; the task stops itself on its first run, where stopTask returns
        // true and adds 1, so any further run would add 10.
        BasicFML.runTickTask(Type.CLIENT, null, s -> runs[0] += BasicFML.stopTask(s) ? 1 : 10, 0);
        tick(Type.CLIENT, Phase.START, 1);
        assertEquals(0, runs[0]);
        tick(Type.CLIENT, Phase.END, 3);
        assertEquals(1, runs[0]);
    }

    @Test
    public void nullTypeOrTaskIsRefused() {
        try {
            BasicFML.runTickTask(null, Phase.END, s -> { }, 1);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            BasicFML.runTickTask(Type.SERVER, Phase.END, null, 1);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void asyncTaskRunsLaterOnDaemonThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        boolean[] daemon = {false};
        long start = System.nanoTime();
        BasicFML.runAsyncTask(() -> {
            daemon[0] = Thread.currentThread().isDaemon();
            done.countDown();
        }, 100);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The 100 ms delay must pass before the task runs, and it runs on a daemon thread.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(100));
        assertTrue(daemon[0]);
    }

    @Test
    public void threadTaskNegativeDelayRunsAndInterruptCancels() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        String[] name = {null};
        // A negative delay still runs the task, on a thread with the given name.
        new ThreadTask("t1-task", () -> {
            name[0] = Thread.currentThread().getName();
            done.countDown();
        }, -1).start();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("t1-task", name[0]);

        boolean[] ran = {false};
        ThreadTask late = new ThreadTask(() -> ran[0] = true, 60000);
        late.start();
        // Interrupting during the 60000 ms wait ends the thread without running the task.
        late.interrupt();
        late.join(5000);
        assertFalse(late.isAlive() || ran[0]);
    }

    @Test
    public void handlerGoesOnAndOffBothBuses() {
        Listener listener = new Listener();
        BasicFML.registerEventAndGameHandler(listener);
        MinecraftForge.EVENT_BUS.post("forge");
        FMLCommonHandler.instance().bus().post("fml");
        // One post on each bus reaches the listener; after unregistering, neither does.
        assertEquals(2, listener.hits);
        BasicFML.unregisterEventAndGameHandler(listener);
        MinecraftForge.EVENT_BUS.post("forge");
        FMLCommonHandler.instance().bus().post("fml");
        assertEquals(2, listener.hits);
    }

    @Test
    public void itemStringsResolveAndConvertBack() {
        // Bracket form "<mod:name:meta> * count": here 3 and 16, read back from func_77960_j and
        // field_77994_a, and convertItemStackToMineTweakerName rebuilds the same text.
        ItemStack stack = BasicFML.resolveItemStack("<t1:gear:3> * 16");
        assertSame(GEAR, stack.func_77973_b());
        assertEquals(3, stack.func_77960_j());
        assertEquals(16, stack.field_77994_a);
        assertEquals("<t1:gear:3> * 16", BasicFML.convertItemStackToMineTweakerName(stack));
        // Colon form "mod:name:meta:count" gives meta 2 and count 8, and converts to the bracket
        // form.
        stack = BasicFML.resolveItemStack("t1:gear:2:8");
        assertEquals(2, stack.func_77960_j());
        assertEquals(8, stack.field_77994_a);
        assertEquals("<t1:gear:2> * 8", BasicFML.convertItemStackToMineTweakerName(stack));
    }

    @Test
    public void itemStringDefaultsAndUnknownText() {
        // Missing or non-numeric meta and count fall back to 0 and 1, and such a stack converts
        // back without meta or count.
        for (String text : new String[] {"<t1:gear>", "<t1:gear:x>*y", "t1:gear", "t1:gear:x:y"}) {
            ItemStack stack = BasicFML.resolveItemStack(text);
            assertEquals(text, 0, stack.func_77960_j());
            assertEquals(text, 1, stack.field_77994_a);
            assertEquals("<t1:gear>", BasicFML.convertItemStackToMineTweakerName(stack));
        }
        // Unknown items, names without a mod, empty brackets and null all give null.
        for (String text : new String[] {"<t1:none>", "<t1:none:1>", "t1:none", "gear", "<gear>", "<>", "t1:", null}) {
            assertNull(text, BasicFML.resolveItemStack(text));
        }
        assertEquals("<null>", BasicFML.convertItemStackToMineTweakerName(null));
    }

    @Test
    public void timeStringsParse() {
        // 1h30m is 3600000 + 1800000 ms; 3s is 3000 ms, or 60 ticks of 50 ms.
        assertEquals(5400000, BasicFML.parseTime("1h30m", 0));
        assertEquals(60, BasicFML.parseTicks("3s", 0));
    }

    @Test
    public void timeUnitsSumAndDefaults() {
        // Units add up, and a trailing bare number counts as milliseconds: 2000 + 500.
        assertEquals(2500, BasicFML.parseTime("2s500", 0));
        assertEquals(5, BasicFML.parseTime("5ms", 0));
        assertEquals(7, BasicFML.parseTime("7millis", 0));
        // A tick is 50 ms, so 3t gives 150.
        assertEquals(150, BasicFML.parseTime("3t", 0));
        assertEquals(3000, BasicFML.parseTime("3SEC", 0));
        assertEquals(2 * 86400000L + 604800000L, BasicFML.parseTime("1w2days", 0));
        assertEquals(120000, BasicFML.parseTime("2Minutes", 0));
        assertEquals(9, BasicFML.parseTime(null, 9));
        // Null gives the default 9, but unreadable text gives 0, not the default.
        assertEquals(0, BasicFML.parseTime("soon", 9));
        // 70 ms is 1.4 ticks of 50 ms and comes out as 1.
        assertEquals(1, BasicFML.parseTicks("70ms", 0));
        assertEquals(7, BasicFML.parseTicks(null, 7));
    }
}
