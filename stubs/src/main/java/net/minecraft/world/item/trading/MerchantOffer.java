package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/** Stand-in for net.minecraft.world.item.trading.MerchantOffer (Minecraft): one trade of a merchant. */
public class MerchantOffer {
    private final ItemStack result;
    private int uses;

    /**
     * Ignores all but result, unlike Minecraft's constructor.
     */
    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.result = result;
    }

    public ItemStack m_45368_() {
        return result;
    }

    public void m_45374_() {
        uses++;
    }
}
