package by.lanvinex.basicfml;

import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.function.Consumer;

/**
 * Registered scheduler, which controlling tick loop to process FMLScheduler task with
 * current tick rate
 */
public class FMLScheduler {

    /** Current TickType */
    protected final TickEvent.Type tickType;

    /** Current TickPhase */
    protected final TickEvent.Phase tickPhase;

    /** Task which will be processed by tick proceeding */
    protected final Consumer<FMLScheduler> task;

    /** Delay between tick event and task proceeding */
    protected long tickRate;

    /** Timer copy for tick delay */
    protected long timer = 0;


    /**
     * Protected constructor, schedulers are created through BasicFML
     * @see BasicFML#runTickTask(TickEvent.Type, TickEvent.Phase, Consumer, long)
     *
     * @param tickType FMLTickType
     * @param tickPhase FMLTickPhase
     * @param task Consumer of FMLScheduler task
     * @param tickRate Tick rate(count of skipping until tasking applied)
     */
    protected FMLScheduler(TickEvent.Type tickType, TickEvent.Phase tickPhase,
                           Consumer<FMLScheduler> task, long tickRate) {
        this.tickType = tickType;
        this.tickPhase = tickPhase;
        this.task = task;
        // The stored value is one less than the requested rate. A rate of 20 is stored as 19, and
        // the task then runs on every 20th tick. A rate of 1 or less runs on every tick.
        this.tickRate = tickRate - 1; // -1 because we start counting from 0
    }


    /**
     * Listener of sendTickEvent result
     * Also, proceeds task in Consumer
     *
     * @param event FMLTickEvent instance
     *
     * @see TickEvent
     * @see FMLScheduler
     */
    protected void onTickEvent(TickEvent event) {
        // The timer is incremented before the comparison and reset before the task runs. The task
        // receives this scheduler, so it can pass it to BasicFML.stopTask to stop itself.
        if (++this.timer > this.tickRate) {
            this.timer = 0;

            // Try to process Schedule Task
            this.task.accept(this);
        }
    }
}
