package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.core.Registry (Minecraft): ids of registered values. */
public interface Registry<T> {
    ResourceLocation m_7981_(T value);
}
