package net.blay09.mods.balm.api;

/** Stand-in for net.blay09.mods.balm.api.Balm (Balm). */
public class Balm {
    private static final java.util.Set<String> MODS = new java.util.LinkedHashSet<>();
    private static final net.blay09.mods.balm.api.stats.BalmStats STATS = new net.blay09.mods.balm.api.stats.BalmStats();
    private static final net.blay09.mods.balm.api.provider.BalmProviders PROVIDERS = new net.blay09.mods.balm.api.provider.BalmProviders();

    public static net.blay09.mods.balm.api.stats.BalmStats getStats() {
        return STATS;
    }

    public static net.blay09.mods.balm.api.provider.BalmProviders getProviders() {
        return PROVIDERS;
    }

    public static void initialize(String modId) {
        MODS.add(modId);
    }
}
