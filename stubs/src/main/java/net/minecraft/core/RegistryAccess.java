package net.minecraft.core;

/** Stand-in for net.minecraft.core.RegistryAccess (Minecraft): access to a set of registries; none are looked up yet. */
public interface RegistryAccess {
}
