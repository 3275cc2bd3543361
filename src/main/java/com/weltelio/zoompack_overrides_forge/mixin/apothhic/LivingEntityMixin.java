/*
 * Replaces the armor-reduced damage of a living entity, taken right after hurtArmor is called,
 * with the larger of two results. One is CombatRules.m_19272_ fed the m_21230_ value and the
 * f_22285_ attribute, each scaled by 1 minus the attacker's ObscureAPI penetration; the other is
 * ALCombatRules.getDamageAfterArmor with the unscaled values.
 */
package com.weltelio.zoompack_overrides_forge.mixin.apothhic;

import com.obscuria.obscureapi.registry.ObscureAPIAttributes;

import dev.shadowsoffire.attributeslib.api.ALCombatRules;

import javax.annotation.Nonnull;

import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = LivingEntity.class, priority = 9999)
public abstract class LivingEntityMixin
{
    @Shadow public int m_21230_(){return 0;}
    @Shadow public double m_21133_(Attribute pAttribute){return 0.0d;}

    @Inject(
            method = "getDamageAfterArmorAbsorb",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;hurtArmor(Lnet/minecraft/world/damagesource/DamageSource;F)V",
                    shift = At.Shift.AFTER
            ),
            cancellable = true
    )
    protected void getDamageAfterArmorAbsorb(@Nonnull DamageSource source, float damage, @Nonnull CallbackInfoReturnable<Float> cir) {
        float obscureApiDamageValue;
        float penetration;
        Entity attacker = source.m_7639_();
        // Penetration stays 0 unless the source's m_7639_ entity is living, which leaves both
        // armor inputs unscaled.
        if (attacker instanceof LivingEntity living) {
            penetration = ObscureAPIAttributes.getPenetration(living);
        }
        else {
            penetration = 0;
        }
        // With penetration 0.25, an m_21230_ value of 20 enters the formula as 15.
        obscureApiDamageValue = CombatRules.m_19272_(damage, m_21230_() * (1 - penetration), (float) this.m_21133_(Attributes.f_22285_) * (1 - penetration));
        float apothicDamageValue = ALCombatRules.getDamageAfterArmor((LivingEntity) (Object) this, source, damage, m_21230_(), (float) this.m_21133_(Attributes.f_22285_));
        // Taking the maximum means the result is never below the Apothic calculation, so
        // penetration can only raise the damage.
        float highestDamage = Math.max(apothicDamageValue, obscureApiDamageValue);
        // Setting the value here skips the rest of the original calculation after hurtArmor.
        cir.setReturnValue(highestDamage);
        cir.cancel();

    }

}
