package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Stand-in for net.minecraft.tags.ItemTags (Minecraft, with Forge's create). */
public class ItemTags {
    public static final TagKey<Item> f_13168_ = create(new ResourceLocation("planks"));

    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.m_203882_(Registries.f_256913_, name);
    }
}
