package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.world.damagesource.DamageTypes (Minecraft): keys of the vanilla damage types. */
public interface DamageTypes {
    ResourceKey<DamageType> f_268464_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation("player_attack"));
}
