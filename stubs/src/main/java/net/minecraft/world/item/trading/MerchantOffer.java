package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/** Stand-in for net.minecraft.world.item.trading.MerchantOffer (Minecraft): one trade of a merchant. */
public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack m_45368_() {
        return result;
    }

    public void m_45374_() {
        uses++;
    }
}
