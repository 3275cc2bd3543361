package com.weltelio.zoompack_overrides_forge.stats;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import net.blay09.mods.balm.api.Balm;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zoompack_overrides_forge", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ProjectileDamageStat {

    /**
     * Shared by register and the award, so both name the same stat.
     */
    public static final ResourceLocation PROJECTILE_DAMAGE_STAT = new ResourceLocation("zoompack_overrides_forge", "projectile_damage");

    public static void register() {
        Balm.getStats().registerCustomStat(PROJECTILE_DAMAGE_STAT);
    }

    @SubscribeEvent
    public static void onProjectileHit(LivingDamageEvent event) {

        LivingEntity entityHit = event.getEntity();

        if (entityHit == null) {
            return;
        }

        DamageSource damageSource = event.getSource();

        if (damageSource == null) {
            return;
        }

        boolean isCorrectDamageType = false;

        // The stat totals damage from configured damage types dealt by ServerPlayers, rounding
        // each hit. An empty projectileDamageTypes list means no hit is ever counted.
        for (String damageType : ZoompackOverrides.CONFIG.stats.projectileDamageTypes) {

            // Builds a key in the "damage_type" registry from the configured string; an id without
            // a namespace falls back to minecraft, and a malformed one throws.
            ResourceKey<DamageType> resourceKey = ResourceKey.m_135785_(
                    ResourceKey.m_135788_(new ResourceLocation("damage_type")),
                    new ResourceLocation(damageType)
            );

            if (damageSource.m_276093_(resourceKey)) {
                isCorrectDamageType = true;
                // Stopping at the first match counts a hit only once even if several configured
                // types match it.
                break;
            }

        }

        if (isCorrectDamageType) {

            Entity owner = damageSource.m_7639_();
            if (owner == null) {
                return;
            }

            if (owner instanceof ServerPlayer player) {
                float damage = event.getAmount();
                // Math.round rounds half up to an int, e.g. 4.5 damage adds 5, 4.4 adds 4, and any
                // hit below 0.5 adds nothing.
                player.m_36222_(PROJECTILE_DAMAGE_STAT, Math.round(damage));
            }

        }

    }
}
