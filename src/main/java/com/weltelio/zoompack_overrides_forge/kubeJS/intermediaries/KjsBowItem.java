/*
 * A bow whose repair check accepts any item matching the KubeJS tier's m_6282_() ingredient, and
 * otherwise falls back to BowItem's own check. The tier field is public and read on every call, so
 * replacing it changes later checks.
 */
package com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries;

import dev.latvian.mods.kubejs.item.MutableToolTier;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class KjsBowItem extends BowItem {

    public MutableToolTier tier;

    public KjsBowItem(Item.Properties properties, MutableToolTier tier) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public boolean m_6832_(ItemStack bow, ItemStack item) {
        return tier.m_6282_().test(item) || super.m_6832_(bow, item);
    }

}
