package com.weltelio.zoompack_overrides_forge.kubeJS;

import com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries.KjsCrossbowItem;

import dev.latvian.mods.kubejs.item.custom.HandheldItemBuilder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Builds crossbows that can be repaired with the repair ingredient of their tool tier.
 */
public class CrossbowItemBuilder extends HandheldItemBuilder {

    public CrossbowItemBuilder(ResourceLocation id) {
        // The crossbow deals no melee damage of its own, so zero base damage and speed are passed.
        super(id, 0f, 0f);

        // Limits the stack to one item, as for anything that takes damage; the tests expect a max
        // stack size of 1.
        unstackable();
    }

    @Override
    public Item createObject() {
        // The repair ingredient of toolTier is read when the item is built, so it must be set
        // before this call.
        return new KjsCrossbowItem(createItemProperties(), toolTier);
    }
}
