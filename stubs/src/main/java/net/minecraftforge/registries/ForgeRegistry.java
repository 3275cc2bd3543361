package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge): one id-to-value map per registry key. */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new HashMap<>();
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) BY_KEY.computeIfAbsent(key, k -> new ForgeRegistry<>());
    }

    /** The keys of every registry made so far: the loader posts a RegisterEvent for each. */
    public static synchronized List<ResourceKey<?>> keys() {
        return List.copyOf(BY_KEY.keySet());
    }

    @Override
    public void register(ResourceLocation key, V value) {
        entries.forcePut(key, value);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return entries.inverse().get(value);
    }

    @Override
    public ResourceLocation m_7981_(V value) {
        return getKey(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Collection<V> getValues() {
        return entries.values();
    }
}
