package dev.shadowsoffire.attributeslib.api;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for dev.shadowsoffire.attributeslib.api.ALCombatRules (Attributes Lib): the library's armor formula. */
public class ALCombatRules {
    public static float getDamageAfterArmor(LivingEntity target, DamageSource src, float amount, float armor, float toughness) {
        float effectiveArmor = Math.max(0F, armor) * (1F + Math.max(0F, toughness) / 10F);
        return amount * 10F / (10F + effectiveArmor);
    }
}
