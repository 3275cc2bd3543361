/*
 * KubeJS builder for Aether-style gloves. Scripts chain material(), attackDamage() and
 * modifyAttribute(), and createObject() then passes the stored values into a KjsGlovesItem. If
 * material() is never called, a null material is passed. Damage defaults to 0.
 */
package com.weltelio.zoompack_overrides_forge.kubeJS;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries.KjsArmorMaterial;
import com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries.KjsGlovesItem;

import dev.latvian.mods.kubejs.item.custom.HandheldItemBuilder;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public class GlovesItemBuilder extends HandheldItemBuilder {

    private KjsArmorMaterial material;
    private float damage;
    private ResourceLocation glovesName;

    /**
     * The multimap is handed to the item as-is, so the item reports exactly the modifiers
     * collected here.
     */
    private Multimap<Attribute, AttributeModifier> attributeModifiers = HashMultimap.create();

    public GlovesItemBuilder(ResourceLocation id) {
        // The handheld parent gets zero attack damage and speed because the gloves use their own
        // damage value.
        super(id, 0f, 0f);

        glovesName = id;

        // Every gloves item built this way stacks to one.
        unstackable();
    }

    @Override
    public Item createObject() {
        KjsGlovesItem item = new KjsGlovesItem(
                material,
                damage,
                glovesName,
                () -> SoundEvents.f_11677_,
                createItemProperties(),
                attributeModifiers
        );

        return item;
    }

    public GlovesItemBuilder material(int durability, Ingredient repairIngredient) {
        material = new KjsArmorMaterial(durability, repairIngredient);

        return this;
    }

    public GlovesItemBuilder attackDamage(float damage) {
        this.damage = damage;

        return this;
    }

    /**
     * The attribute is looked up by id in the Forge attribute registry. Both halves of the UUID
     * are the identifier's hashCode, so an identifier hashing to h gives a UUID whose most and
     * least significant bits are both h.
     */
    @Override
    public GlovesItemBuilder modifyAttribute(ResourceLocation attribute, String identifier, double amount, AttributeModifier.Operation operation) {
        //The modifier's UUID is derived from the identifier, so the same identifier always yields the same UUID
        attributeModifiers.put(ForgeRegistries.ATTRIBUTES.getValue(attribute), new AttributeModifier(new UUID(identifier.hashCode(), identifier.hashCode()), identifier, amount, operation));

        return this;
    }
}
