/*
 * Counts one-shot kills in a custom stat registered through Balm. On each LivingDamageEvent, a
 * ServerPlayer gets the stat whenever the event's damage is at least the target's max health and
 * the target was still at full health. Both register and the award use the same ONE_SHOT_STAT id.
 */
package com.weltelio.zoompack_overrides_forge.stats;

import net.blay09.mods.balm.api.Balm;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zoompack_overrides_forge", bus = Mod.EventBusSubscriber.Bus.FORGE)

public class OneShotStat {

    public static final ResourceLocation ONE_SHOT_STAT = new ResourceLocation("zoompack_overrides_forge", "one_shot_kill");

    public static void register() {
        Balm.getStats().registerCustomStat(ONE_SHOT_STAT);
    }

    @SubscribeEvent
    public static void checkOneShot(LivingDamageEvent event) {

        LivingEntity entityHit = event.getEntity();

        if (entityHit == null) {
            return;
        }

        DamageSource damageSource = event.getSource();

        if (damageSource == null) {
            return;
        }

        Entity owner = damageSource.m_7639_();
        if (owner == null) {
            return;
        }

        // Only a ServerPlayer returned as the source's entity is credited; any other owner is
        // ignored.
        if (owner instanceof ServerPlayer player) {
            float damage = event.getAmount();
            float entityMaxHealth = entityHit.m_21233_();
            // Forge fires LivingDamageEvent before health is reduced, so this is the health before
            // the hit.
            float entityHealth = entityHit.m_21223_();

            // Only counts a hit on a full-health entity dealing at least its max health
            if (damage >= entityMaxHealth && entityHealth == entityMaxHealth) {
                player.m_36220_(ONE_SHOT_STAT);
            }

        }

    }

}
