package mezz.jei.library.startup;

/** Stand-in for mezz.jei.library.startup.JeiStarter (Just Enough Items): loads and unloads JEI's runtime. */
public class JeiStarter {
    /** How many times JEI was started and stopped. */
    public volatile int starts;
    public volatile int stops;
    /** The threads of the last start and stop. */
    public volatile Thread startedOn;
    public volatile Thread stoppedOn;

    public void start() {
        startedOn = Thread.currentThread();
        starts++;
    }

    public void stop() {
        stoppedOn = Thread.currentThread();
        stops++;
    }
}
