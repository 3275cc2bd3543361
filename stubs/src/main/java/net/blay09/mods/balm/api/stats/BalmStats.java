package net.blay09.mods.balm.api.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;

/** Stand-in for net.blay09.mods.balm.api.stats.BalmStats (Balm): registers custom stats. */
public class BalmStats {
    public void registerCustomStat(ResourceLocation id) {
        Stats.f_12988_.m_12902_(id);
    }
}
