package net.blay09.mods.balm.api;

import java.util.LinkedHashSet;
import java.util.Set;
import net.blay09.mods.balm.api.provider.BalmProviders;
import net.blay09.mods.balm.api.stats.BalmStats;

/** Stand-in for net.blay09.mods.balm.api.Balm (Balm). */
public class Balm {
    private static final Set<String> MODS = new LinkedHashSet<>();
    private static final BalmStats STATS = new BalmStats();
    private static final BalmProviders PROVIDERS = new BalmProviders();

    public static BalmStats getStats() {
        return STATS;
    }

    public static BalmProviders getProviders() {
        return PROVIDERS;
    }

    public static void initialize(String modId) {
        MODS.add(modId);
    }
}
