/*
 * Replaces DamageEnchantment's getDamageBonus whenever the enchantment config is enabled,
 * computing the bonus from the level, the f_44621_ value and the target MobType, scaled by a
 * per-case config factor.
 */
package com.weltelio.zoompack_overrides_forge.mixin.enchanting;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.enchantment.DamageEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DamageEnchantment.class)
public abstract class DamageEnchantmentMixin {
	@Inject(at = @At("HEAD"), method = "getDamageBonus", cancellable = true)
	private void getDamageBonus(int level, MobType mobType, CallbackInfoReturnable<Float> cir) {
		if (!ZoompackOverrides.CONFIG.enchantment.enabled) return;

		DamageEnchantment damageEnchantment = (DamageEnchantment) (Object) this;

		float formula = 0;

		if (damageEnchantment.f_44621_ == 0) {
			// Level 3 gives 1 + 2 × 0.5 = 2.0 before scaling, while levels 1 and below all give
			// 1.0 because of the Math.max.
			formula = 1f + Math.max(0, level - 1) * 0.5f;
			formula *= ZoompackOverrides.CONFIG.enchantment.sharpnessAdditionFactor;
		} else if (damageEnchantment.f_44621_ == 1 && mobType == MobType.f_21641_) {
			// Level 4 gives 10.0 before scaling, and a non-matching MobType falls through to the
			// zero branch.
			formula = level * 2.5f;
			formula *= ZoompackOverrides.CONFIG.enchantment.smiteUndeadFactor;
		} else if (damageEnchantment.f_44621_ == 2 && mobType == MobType.f_21642_) {
			formula = level * 2.5f;
			formula *= ZoompackOverrides.CONFIG.enchantment.baneArthropodsFactor;
		} else {
			formula = 0;
		}

		cir.setReturnValue(formula);
		cir.cancel();
	}
}
