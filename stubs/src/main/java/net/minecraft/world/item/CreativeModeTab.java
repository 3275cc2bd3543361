package net.minecraft.world.item;

/** Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft). */
public class CreativeModeTab {
    private final String name;
    private final boolean hasSearchBar;
    /** How many times the search tree was rebuilt. */
    public volatile int searchTreeRebuilds;
    public volatile Thread rebuiltOn;

    public CreativeModeTab(String name, boolean hasSearchBar) {
        this.name = name;
        this.hasSearchBar = hasSearchBar;
    }

    public boolean hasSearchBar() {
        return hasSearchBar;
    }

    /**
     * Only records the call; Minecraft rebuilds the tab's search tree.
     */
    public void m_257466_() {
        rebuiltOn = Thread.currentThread();
        searchTreeRebuilds++;
    }

    @Override
    public String toString() {
        return name;
    }
}
