/*
 * An Aether gloves item produced by GlovesItemBuilder. Repairs are accepted when the item matches
 * the material's ingredient or the parent's own check. Curios attribute queries return the
 * builder's modifier map when it has entries, and otherwise the parent's result.
 */
package com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries;

import com.aetherteam.aether.item.accessories.gloves.GlovesItem;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class KjsGlovesItem extends GlovesItem {

    private KjsArmorMaterial tier;
    private Multimap<Attribute, AttributeModifier> attributeModifiers;

    public KjsGlovesItem(KjsArmorMaterial tier, float damage, ResourceLocation glovesName, Supplier<? extends SoundEvent> glovesSound, Item.Properties properties, Multimap<Attribute, AttributeModifier> attributeModifiers) {
        super(tier, damage, glovesName, glovesSound, properties);
        // The material is kept here as well so the repair check can reach its ingredient.
        this.tier = tier;
        this.attributeModifiers = attributeModifiers;
    }

    @Override
    public boolean m_6832_(ItemStack gloves, ItemStack item) {
        return tier.m_6230_().test(item) || super.m_6832_(gloves, item);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // An empty map means the script never called modifyAttribute, so the parent's modifiers
        // are used.
        if(attributeModifiers.isEmpty()) {
            return super.getAttributeModifiers(slotContext, uuid, stack);
        }

        // The same multimap is returned for every slot context, UUID and stack.
        return attributeModifiers;
    }
}
