/*
 * A shield whose repair check accepts any item matching the KubeJS tier's m_6282_() ingredient,
 * and otherwise falls back to ShieldItem's check. The tier field is public and read on every call,
 * so replacing it changes later checks.
 */
package com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries;

import dev.latvian.mods.kubejs.item.MutableToolTier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

public class KjsShieldItem extends ShieldItem {

    public MutableToolTier tier;

    public KjsShieldItem(Item.Properties properties, MutableToolTier tier) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public boolean m_6832_(ItemStack shield, ItemStack item) {
        return tier.m_6282_().test(item) || super.m_6832_(shield, item);
    }

}
