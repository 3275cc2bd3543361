package mezz.jei.forge.startup;

/** Stand-in for mezz.jei.forge.startup.StartEventObserver (Just Enough Items): runs start or stop as the client's game events say. */
public class StartEventObserver {
    private final Runnable startRunnable;
    private final Runnable stopRunnable;

    public StartEventObserver(Runnable startRunnable, Runnable stopRunnable) {
        this.startRunnable = startRunnable;
        this.stopRunnable = stopRunnable;
    }
}
