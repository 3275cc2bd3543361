package mezz.jei.forge.startup;

import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for mezz.jei.forge.startup.StartEventObserver (Just Enough Items): runs start or stop as the client's game events say. */
public class StartEventObserver {
    private final Runnable startRunnable;
    private final Runnable stopRunnable;
    private boolean started;

    public StartEventObserver(Runnable startRunnable, Runnable stopRunnable) {
        this.startRunnable = startRunnable;
        this.stopRunnable = stopRunnable;
    }

    /** Starts JEI when the client's recipes arrive, stopping it first if it runs. */
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RecipesUpdatedEvent.class, event -> {
            if (started) stopRunnable.run();
            started = true;
            startRunnable.run();
        });
    }
}
