package net.minecraft.world.damagesource;

/** Stand-in for net.minecraft.world.damagesource.CombatRules (Minecraft): the vanilla armor formula. */
public class CombatRules {
    public static float m_19272_(float damage, float armor, float toughness) {
        float toughnessFactor = 2F + toughness / 4F;
        float effectiveArmor = Math.min(20F, Math.max(armor * 0.2F, armor - damage / toughnessFactor));
        return damage * (1F - effectiveArmor / 25F);
    }
}
