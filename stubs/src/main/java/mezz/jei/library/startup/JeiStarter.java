package mezz.jei.library.startup;

/** Stand-in for mezz.jei.library.startup.JeiStarter (Just Enough Items): loads and unloads JEI's runtime. */
public class JeiStarter {
    /** How many times JEI was started and stopped. */
    public volatile int starts;
    public volatile int stops;

    public void start() {
        starts++;
    }

    public void stop() {
        stops++;
    }
}
