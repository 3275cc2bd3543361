package dev.latvian.mods.kubejs.item.custom;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.kubejs.item.MutableToolTier;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for dev.latvian.mods.kubejs.item.custom.HandheldItemBuilder (KubeJS): an item builder with a tool tier. */
public abstract class HandheldItemBuilder extends ItemBuilder {
    public MutableToolTier toolTier = new MutableToolTier();

    public HandheldItemBuilder(ResourceLocation id, float attackDamageBaseline, float attackSpeedBaseline) {
        // Both baselines ignored, unlike KubeJS.
        super(id);
    }
}
