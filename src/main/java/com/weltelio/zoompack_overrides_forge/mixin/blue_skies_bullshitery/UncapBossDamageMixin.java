/*
 * Replaces SkiesEvents.capBossDamage with a body that only fires the two special boss-kill
 * triggers and then cancels. The original method therefore never runs, and the event's damage
 * amount is left as it arrived.
 */
package com.weltelio.zoompack_overrides_forge.mixin.blue_skies_bullshitery;

import com.legacy.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.legacy.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.legacy.blue_skies.events.SkiesEvents;
import com.legacy.blue_skies.registries.SkiesTriggers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SkiesEvents.class)
public class UncapBossDamageMixin
{
    @Inject(method = "capBossDamage", at = @At("HEAD"), cancellable = true, remap = false)
    private static void uncapBossDamage(LivingDamageEvent event, CallbackInfo ci)
    {
        {
            DamageSource dmgSource = event.getSource();
            LivingEntity livingEntity = event.getEntity();
            // Each nested check must pass in turn: both m_7640_ and m_7639_ present, m_7639_ a
            // ServerPlayer, and the damage amount at least the target's m_21223_ value.
            if (dmgSource.m_7640_() != null && dmgSource.m_7639_() != null)
                if (dmgSource.m_7639_() instanceof ServerPlayer player)
                    if (event.getAmount() >= event.getEntity().m_21223_())
                        if (event.getEntity() instanceof StarlitCrusherEntity && dmgSource.m_7640_() == player && !player.m_6117_() && player.m_21205_().m_41619_())
                            SkiesTriggers.SPECIAL_CRUSHER_KILL.trigger(player);
                        else if (event.getEntity() instanceof ArachnarchEntity)
                        {
                            // Reached through the else, which binds to the Starlit Crusher if.
                            // This branch runs when the outer checks pass but that crusher
                            // condition fails.
                            ArachnarchEntity arachnarch = (ArachnarchEntity) event.getEntity();
                            if (arachnarch.isCeilingLocked())
                                SkiesTriggers.SPECIAL_ARACHNARCH_KILL.trigger(player);
                        }
            // Sits outside every condition, so the original handler is skipped for every event,
            // matching or not.
            ci.cancel();
        }
    }
}
