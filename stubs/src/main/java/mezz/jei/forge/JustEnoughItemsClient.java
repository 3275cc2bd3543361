package mezz.jei.forge;

import mezz.jei.forge.startup.StartEventObserver;
import mezz.jei.library.startup.JeiStarter;

/** Stand-in for mezz.jei.forge.JustEnoughItemsClient (Just Enough Items): JEI's client side, wiring its starter to the start observer. */
public class JustEnoughItemsClient {
    private final StartEventObserver startEventObserver;

    public JustEnoughItemsClient() {
        JeiStarter jeiStarter = new JeiStarter();
        StartEventObserver observer = new StartEventObserver(jeiStarter::start, jeiStarter::stop);
        this.startEventObserver = observer;
    }
}
