package net.blay09.mods.balm.api.stats;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraftforge.registries.ForgeRegistry;

/** Stand-in for net.blay09.mods.balm.api.stats.BalmStats (Balm): registers custom stats. */
public class BalmStats {
    /** Adds the id to the custom_stat registry and makes its stat. */
    public void registerCustomStat(ResourceLocation id) {
        ForgeRegistry.<ResourceLocation>of(ResourceKey.m_135788_(new ResourceLocation("custom_stat"))).register(id, id);
        Stats.f_12988_.m_12902_(id);
    }
}
