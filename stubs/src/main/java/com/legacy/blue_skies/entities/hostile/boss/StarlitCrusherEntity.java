package com.legacy.blue_skies.entities.hostile.boss;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for com.legacy.blue_skies.entities.hostile.boss.StarlitCrusherEntity (Blue Skies): a boss. */
public class StarlitCrusherEntity extends LivingEntity {
}
