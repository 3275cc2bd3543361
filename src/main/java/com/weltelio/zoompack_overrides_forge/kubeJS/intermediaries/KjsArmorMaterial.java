/*
 * Armor material used by the gloves. It supplies only the durability and the repair ingredient set
 * at construction; every other value is zero, null or empty.
 */
package com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class KjsArmorMaterial implements ArmorMaterial {

    private int durability;
    private Ingredient repairIngredient;

    public KjsArmorMaterial(int durability, Ingredient repairIngredient) {
        this.durability = durability;
        this.repairIngredient = repairIngredient;
    }

    /**
     * pType is ignored, so every armor type gets the same durability.
     */
    @Override
    public int m_266425_(ArmorItem.Type pType) {
        return durability;
    }

    @Override
    public int m_7366_(ArmorItem.Type pType) {
        return 0;
    }

    @Override
    public int m_6646_() {
        return 0;
    }

    /**
     * No equip sound is given here; GlovesItemBuilder passes the gloves their own sound supplier.
     */
    @Override
    public SoundEvent m_7344_() {
        return null;
    }

    /**
     * KjsGlovesItem tests candidate repair items against this ingredient.
     */
    @Override
    public Ingredient m_6230_() {
        return repairIngredient;
    }

    @Override
    public String m_6082_() {
        return "";
    }

    @Override
    public float m_6651_() {
        return 0;
    }

    @Override
    public float m_6649_() {
        return 0;
    }
}
