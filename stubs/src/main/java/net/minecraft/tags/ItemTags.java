package net.minecraft.tags;

/** Stand-in for net.minecraft.tags.ItemTags (Minecraft, with Forge's create). */
public class ItemTags {
    public static TagKey<net.minecraft.world.item.Item> create(net.minecraft.resources.ResourceLocation name) {
        return TagKey.m_203882_(net.minecraft.core.registries.Registries.f_256913_, name);
    }
}
