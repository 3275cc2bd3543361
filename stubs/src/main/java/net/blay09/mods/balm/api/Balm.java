package net.blay09.mods.balm.api;

import net.blay09.mods.balm.api.provider.BalmProviders;
import net.blay09.mods.balm.api.stats.BalmStats;

/** Stand-in for net.blay09.mods.balm.api.Balm (Balm). */
public class Balm {
    private static final BalmStats STATS = new BalmStats();
    private static final BalmProviders PROVIDERS = new BalmProviders();

    public static BalmStats getStats() {
        return STATS;
    }

    public static BalmProviders getProviders() {
        return PROVIDERS;
    }

    /** The stand-in has nothing to set up for a mod. */
    public static void initialize(String modId) {
    }
}
