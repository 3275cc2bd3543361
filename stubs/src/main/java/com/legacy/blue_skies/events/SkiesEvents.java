package com.legacy.blue_skies.events;

import com.legacy.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.legacy.blue_skies.entities.hostile.boss.StarlitCrusherEntity;

import net.minecraftforge.event.entity.living.LivingDamageEvent;

/** Stand-in for com.legacy.blue_skies.events.SkiesEvents (Blue Skies): caps the damage a boss takes per hit. */
public class SkiesEvents {
    public static void capBossDamage(LivingDamageEvent event) {
        if (event.getEntity() instanceof StarlitCrusherEntity || event.getEntity() instanceof ArachnarchEntity) {
            event.setAmount(Math.min(event.getAmount(), 20.0F));
        }
    }
}
