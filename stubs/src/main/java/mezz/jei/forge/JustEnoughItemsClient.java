package mezz.jei.forge;

import mezz.jei.forge.startup.StartEventObserver;
import mezz.jei.library.startup.JeiStarter;
import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for mezz.jei.forge.JustEnoughItemsClient (Just Enough Items): JEI's client side, wiring its starter to the start observer. */
public class JustEnoughItemsClient {
    /** The starter JEI made. */
    public final JeiStarter jeiStarter;

    public JustEnoughItemsClient(IEventBus bus) {
        JeiStarter jeiStarter = new JeiStarter();
        this.jeiStarter = jeiStarter;
        StartEventObserver observer = new StartEventObserver(jeiStarter::start, jeiStarter::stop);
        observer.register(bus);
    }
}
