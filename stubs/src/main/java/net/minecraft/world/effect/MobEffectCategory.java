package net.minecraft.world.effect;

/** Stand-in for net.minecraft.world.effect.MobEffectCategory (Minecraft). */
public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
