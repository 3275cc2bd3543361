package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraftforge.registries.IForgeRegistry (Forge). */
public interface IForgeRegistry<V> {
    /**
     * Declares only four of Forge's methods.
     */
    void register(ResourceLocation key, V value);

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);

    Collection<V> getValues();
}
