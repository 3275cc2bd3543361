package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.structure.Structure;

/** Stand-in for net.minecraft.core.registries.Registries (Minecraft): the registries' keys. */
public class Registries {
    /**
     * Only four registry keys are defined in this stub, while Minecraft's class holds one for
     * every registry.
     */
    public static final ResourceKey<Registry<Attribute>> f_256728_ = ResourceKey.m_135788_(new ResourceLocation("attribute"));
    public static final ResourceKey<Registry<MobEffect>> f_256929_ = ResourceKey.m_135788_(new ResourceLocation("mob_effect"));
    public static final ResourceKey<Registry<Item>> f_256913_ = ResourceKey.m_135788_(new ResourceLocation("item"));
    public static final ResourceKey<Registry<Structure>> f_256944_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/structure"));
}
