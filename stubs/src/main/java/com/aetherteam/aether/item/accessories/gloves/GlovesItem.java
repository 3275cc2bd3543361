package com.aetherteam.aether.item.accessories.gloves;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

/** Stand-in for com.aetherteam.aether.item.accessories.gloves.GlovesItem (Aether): gloves worn in a Curios slot that add attack damage. */
public class GlovesItem extends Item {
    protected final ArmorMaterial material;
    protected final double damage;

    public GlovesItem(ArmorMaterial material, double punch, ResourceLocation glovesName, Supplier<? extends SoundEvent> glovesSound, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.damage = punch;
    }

    public ArmorMaterial getMaterial() {
        return material;
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        modifiers.put(Attributes.f_22281_, new AttributeModifier(uuid, "Gloves Damage Bonus", damage, AttributeModifier.Operation.ADDITION));
        return modifiers;
    }
}
