package io.github.edwinmindcraft.apoli.api.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries (Apoli): keys of Apoli's registries. */
public class ApoliRegistries {
    public static final ResourceKey<Registry<EntityCondition<?>>> ENTITY_CONDITION_KEY = ResourceKey.m_135788_(new ResourceLocation("apoli", "entity_condition"));
}
