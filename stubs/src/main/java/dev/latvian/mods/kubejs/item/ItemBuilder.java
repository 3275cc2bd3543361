package dev.latvian.mods.kubejs.item;

import dev.latvian.mods.kubejs.registry.BuilderBase;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;

/** Stand-in for dev.latvian.mods.kubejs.item.ItemBuilder (KubeJS): builds an item from script settings. */
public abstract class ItemBuilder extends BuilderBase<Item> {
    public int maxStackSize = 64;

    public ItemBuilder(ResourceLocation id) {
        super(id);
    }

    public ItemBuilder unstackable() {
        maxStackSize = 1;
        return this;
    }

    public ItemBuilder modifyAttribute(ResourceLocation attribute, String identifier, double d, AttributeModifier.Operation operation) {
        // Ignores its arguments; KubeJS records the modifier for the built item.
        return this;
    }

    public Item.Properties createItemProperties() {
        return new Item.Properties().m_41487_(maxStackSize);
    }
}
