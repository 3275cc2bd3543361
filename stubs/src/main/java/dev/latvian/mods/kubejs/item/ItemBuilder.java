package dev.latvian.mods.kubejs.item;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import dev.latvian.mods.kubejs.registry.BuilderBase;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;

/** Stand-in for dev.latvian.mods.kubejs.item.ItemBuilder (KubeJS): builds an item from script settings. */
public abstract class ItemBuilder extends BuilderBase<Item> {
    public final Multimap<ResourceLocation, AttributeModifier> attributes = ArrayListMultimap.create();
    public int maxStackSize = 64;

    public ItemBuilder(ResourceLocation id) {
        super(id);
    }

    public ItemBuilder unstackable() {
        maxStackSize = 1;
        return this;
    }

    public ItemBuilder modifyAttribute(ResourceLocation attribute, String identifier, double d, AttributeModifier.Operation operation) {
        UUID uuid = UUID.nameUUIDFromBytes(identifier.getBytes(StandardCharsets.UTF_8));
        attributes.put(attribute, new AttributeModifier(uuid, identifier, d, operation));
        return this;
    }

    public Item.Properties createItemProperties() {
        return new Item.Properties().m_41487_(maxStackSize);
    }
}
