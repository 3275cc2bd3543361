package dev.latvian.mods.kubejs.item;

import net.minecraft.world.item.crafting.Ingredient;

/** Stand-in for dev.latvian.mods.kubejs.item.MutableToolTier (KubeJS): a tool tier scripts can change. */
public class MutableToolTier {
    public Ingredient repairIngredient = Ingredient.f_43901_;

    public Ingredient m_6282_() {
        return repairIngredient;
    }
}
