package net.minecraft.world.item;

import java.util.List;

/** Stand-in for net.minecraft.world.item.CreativeModeTabs (Minecraft). */
public class CreativeModeTabs {
    /**
     * Only two tabs, unlike Minecraft's full set.
     */
    private static final List<CreativeModeTab> TABS = List.of(new CreativeModeTab("building_blocks", false), new CreativeModeTab("search", true));

    public static List<CreativeModeTab> m_257478_() {
        return TABS;
    }
}
