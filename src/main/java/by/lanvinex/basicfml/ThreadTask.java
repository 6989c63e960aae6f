package by.lanvinex.basicfml;

/**
 * Basic Thread runner for delayed tasks
 */
public class ThreadTask extends Thread {

    // Inner task count holder
    private static int taskCounter = 0;

    // Runnable which will be run
    private Runnable runnable;
    private long delay;


    /**
     * Constructor to create ThreadTask
     *
     * @param runnable Runnable which will be run
     * @param delay Delay time
     */
    public ThreadTask(Runnable runnable, long delay) {
        // Default names count up from "ThreadTask-0", in construction order.
        this("ThreadTask-" + taskCounter++, runnable, delay);
    }


    /**
     * Constructor to create ThreadTask but with certain thread name
     *
     * @param name Thread name
     * @param runnable Runnable which will be run
     * @param delay Delay time
     */
    public ThreadTask(String name, Runnable runnable, long delay) {
        this.runnable = runnable;
        this.delay = delay;

        this.setName(name);
        // As a daemon thread it does not keep the JVM alive, so a pending task may never run if
        // the JVM exits first.
        this.setDaemon(true);
    }


    /**
     * Public Runnable
     *
     * Sleep this thread for certain delay and try to run Runnable instance
     *
     * @see Runnable
     * @see BasicFML#runAsyncTask(Runnable, long)
     */
    @Override
    public void run() {
        try {
            // The delay is in milliseconds. A delay of zero or less runs the task at once.
            if (this.delay > 0L) {
                sleep(this.delay);
            }
            this.runnable.run();
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }
}
