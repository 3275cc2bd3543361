/*
 * Registers, when the class initializes, an extra attributes-library source type that reports each
 * modifier in an entity's attribute map that equals none of the modifiers given by its slot item
 * stacks or its effect instances. extract() builds the two exclusion lists first, then walks every
 * attribute and emits each remaining modifier wrapped in an AttributeModifierSource. register()
 * has an empty body; calling it only forces class loading, and with it the registration.
 */
package com.weltelio.zoompack_overrides_forge.apothic;

import dev.shadowsoffire.attributeslib.client.ModifierSource;
import dev.shadowsoffire.attributeslib.client.ModifierSourceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class ModifierSourceExtraTypes {

    public static final ModifierSourceType<AttributeModifier> ATTRIBUTE_MODIFIER = ModifierSourceType.register(new ModifierSourceType<AttributeModifier>() {
        public void extract(LivingEntity entity, BiConsumer<AttributeModifier, ModifierSource<?>> map) {
            List<AttributeModifier> itemModifiers = getItemModifiers(entity);
            List<AttributeModifier> effectModifiers = getEffectModifiers(entity);
            ArrayList<AttributeModifier> allModifiers = new ArrayList<>();
            allModifiers.addAll(itemModifiers);
            allModifiers.addAll(effectModifiers);
            AttributeMap attributes = entity.m_21204_();
            attributes.m_22170_().forEach((attribute) -> {
                Set<AttributeModifier> modifiers = attribute.m_22122_();
                modifiers.forEach((modifier) -> {
                    // contains scans the list with AttributeModifier.equals; a modifier present on
                    // two attributes is emitted once per attribute.
                    if (!allModifiers.contains(modifier))
                        map.accept(modifier, new AttributeModifierSource(modifier));
                });
            });
        }

        private List<AttributeModifier> getItemModifiers(LivingEntity entity) {
            List<AttributeModifier> modifiers = new ArrayList<>();
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack item = entity.m_6844_(slot);
                // Each slot's stack is asked for its modifiers in that same slot, and only the
                // values of the returned map are kept.
                modifiers.addAll(item.m_41638_(slot).values());
            }

            return modifiers;
        }

        private List<AttributeModifier> getEffectModifiers(LivingEntity entity) {
            List<AttributeModifier> modifiers = new ArrayList<>();

            for (MobEffectInstance effectInst : entity.m_21220_()) {
                // Each instance adds the values of its effect's modifier map.
                modifiers.addAll(effectInst.m_19544_().m_19485_().values());
            }

            return modifiers;
        }

        public int getPriority() {
            return -10;
        }
    });

    public static void register() {

    }

}
