package dev.latvian.mods.kubejs.item.custom;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.kubejs.item.MutableToolTier;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for dev.latvian.mods.kubejs.item.custom.HandheldItemBuilder (KubeJS): an item builder with a tool tier and base damage and speed. */
public abstract class HandheldItemBuilder extends ItemBuilder {
    public final float attackDamageBaseline;
    public final float attackSpeedBaseline;
    public MutableToolTier toolTier = new MutableToolTier();

    public HandheldItemBuilder(ResourceLocation id, float attackDamageBaseline, float attackSpeedBaseline) {
        super(id);
        this.attackDamageBaseline = attackDamageBaseline;
        this.attackSpeedBaseline = attackSpeedBaseline;
    }
}
