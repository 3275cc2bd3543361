package dev.shadowsoffire.apotheosis.ench.enchantments.corrupted;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.entity.living.LivingHealEvent;

/** Stand-in for dev.shadowsoffire.apotheosis.ench.enchantments.corrupted.LifeMendingEnchant (Apotheosis): healing goes to items that carry it. */
public class LifeMendingEnchant extends Enchantment {
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return !stack.m_41619_();
    }

    public void lifeMend(LivingHealEvent e) {
        lifeMend(e, e.getEntity().m_21205_());
    }

    /** Takes the healing for a stack that has this enchantment; true when it did. */
    public boolean lifeMend(LivingHealEvent e, ItemStack stack) {
        if (stack.m_41619_() || stack.getEnchantmentLevel(this) <= 0) return false;
        // Repairs nothing; Apotheosis spends the healing on durability.
        e.setAmount(0.0F);
        return true;
    }
}
