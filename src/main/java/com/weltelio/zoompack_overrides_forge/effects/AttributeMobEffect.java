/*
 * A plain MobEffect subclass that passes its category and color straight to the parent; Effects
 * builds every skill effect from it.
 */
package com.weltelio.zoompack_overrides_forge.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AttributeMobEffect extends MobEffect {

    public AttributeMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

}
