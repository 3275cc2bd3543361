package dev.latvian.mods.kubejs.registry;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for dev.latvian.mods.kubejs.registry.BuilderBase (KubeJS): a script-made registry entry, built on registration. */
public abstract class BuilderBase<T> {
    public final ResourceLocation id;

    public BuilderBase(ResourceLocation id) {
        this.id = id;
    }

    public abstract T createObject();
}
