package dev.latvian.mods.kubejs.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Stand-in for dev.latvian.mods.kubejs.registry.RegistryInfo (KubeJS): the builder types scripts can use per registry. */
public class RegistryInfo<T> {
    public static final RegistryInfo<Item> ITEM = new RegistryInfo<>();

    public final Map<String, Function<ResourceLocation, ? extends BuilderBase<? extends T>>> types = new LinkedHashMap<>();

    public <B extends BuilderBase<? extends T>> void addType(String type, Class<B> builderType, Function<ResourceLocation, B> factory) {
        // Ignores builderType; KubeJS keeps it with the factory.
        types.put(type, factory);
    }
}
