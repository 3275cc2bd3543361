package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.world.damagesource.DamageSources (Minecraft): a level's ready-made damage sources. */
public class DamageSources {
    private final DamageSource generic = new DamageSource(new Holder<>(ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation("generic"))), null, null, null);

    public DamageSource m_269425_() {
        return generic;
    }
}
