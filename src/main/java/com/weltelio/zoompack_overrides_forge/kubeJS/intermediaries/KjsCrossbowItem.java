/*
 * A crossbow whose repair check accepts any item matching the KubeJS tier's m_6282_() ingredient,
 * falling back to CrossbowItem's own check. The tier field is public and read on every call, so
 * replacing it affects later checks.
 */
package com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries;

import dev.latvian.mods.kubejs.item.MutableToolTier;

import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class KjsCrossbowItem extends CrossbowItem {

    public MutableToolTier tier;

    public KjsCrossbowItem(Item.Properties properties, MutableToolTier tier) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public boolean m_6832_(ItemStack crossbow, ItemStack item) {
        return tier.m_6282_().test(item) || super.m_6832_(crossbow, item);
    }

}
