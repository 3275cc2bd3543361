package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.stats.Stats (Minecraft): the stat types and custom stat ids. */
public class Stats {
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>();
    public static final ResourceLocation f_12994_ = new ResourceLocation("walk_one_cm");
    public static final ResourceLocation f_12996_ = new ResourceLocation("sprint_one_cm");
}
