package net.p3pp3rf1y.sophisticatedcore.upgrades.feeding;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for net.p3pp3rf1y.sophisticatedcore.upgrades.feeding.FeedingUpgradeWrapper (Sophisticated Core): feeds a hungry player from the storage. */
public class FeedingUpgradeWrapper {
    /** Feeds the player if hungry; true when the player is still hungry afterwards. */
    public boolean feedPlayerAndGetHungry(Player player, Level world) {
        int hungerLevel = 20 - player.m_36324_().m_38702_();
        if (hungerLevel == 0) return false;
        return tryFeedingFoodFromStorage(world, hungerLevel, player) && player.m_36324_().m_38702_() < 20;
    }

    /** The stand-in's storage holds no food, so nothing is eaten. */
    protected boolean tryFeedingFoodFromStorage(Level world, int hungerLevel, Player player) {
        return false;
    }
}
