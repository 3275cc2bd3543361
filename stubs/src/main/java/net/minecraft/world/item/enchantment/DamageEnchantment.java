package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.MobType;

/** Stand-in for net.minecraft.world.item.enchantment.DamageEnchantment (Minecraft): Sharpness (0), Smite (1), Bane of Arthropods (2). */
public class DamageEnchantment extends Enchantment {
    public final int f_44621_;

    public DamageEnchantment(int type) {
        this.f_44621_ = type;
    }

    /** One bonus point per level when the enchantment's type fits the target. */
    public float getDamageBonus(int level, MobType mobType) {
        boolean fits = f_44621_ == 0 || (f_44621_ == 1 && mobType == MobType.f_21641_) || (f_44621_ == 2 && mobType == MobType.f_21642_);
        return fits ? level : 0.0F;
    }
}
