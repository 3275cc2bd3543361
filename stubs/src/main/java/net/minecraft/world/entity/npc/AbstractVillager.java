package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;

/** Stand-in for net.minecraft.world.entity.npc.AbstractVillager (Minecraft): a mob that trades. */
public class AbstractVillager extends PathfinderMob {
    private Player f_35263_;

    public void m_7189_(Player player) {
        this.f_35263_ = player;
    }

    /** Records a completed trade on its offer. */
    public void notifyTrade(MerchantOffer offer) {
        // Vanilla also rewards trade experience.
        offer.m_45374_();
    }
}
