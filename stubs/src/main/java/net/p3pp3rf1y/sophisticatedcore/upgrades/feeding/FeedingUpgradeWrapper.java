package net.p3pp3rf1y.sophisticatedcore.upgrades.feeding;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for net.p3pp3rf1y.sophisticatedcore.upgrades.feeding.FeedingUpgradeWrapper (Sophisticated Core): feeds a hungry player from the storage. */
public class FeedingUpgradeWrapper {
    /** The stacks in the storage the upgrade sits in. */
    public final List<ItemStack> storage = new ArrayList<>();

    /** Feeds the player if hungry; true when the player is still hungry afterwards. */
    public boolean feedPlayerAndGetHungry(Player player, Level world) {
        int hungerLevel = 20 - player.m_36324_().m_38702_();
        if (hungerLevel == 0) return false;
        return tryFeedingFoodFromStorage(world, hungerLevel, player) && player.m_36324_().m_38702_() < 20;
    }

    /** Eats the first food in the storage whose nutrition fits the hunger; true when one was eaten. */
    protected boolean tryFeedingFoodFromStorage(Level world, int hungerLevel, Player player) {
        for (ItemStack stack : storage) {
            FoodProperties food = stack.getFoodProperties(player);
            if (food != null && food.m_38744_() <= hungerLevel) {
                stack.m_41671_(world, player);
                player.m_36324_().m_38705_(player.m_36324_().m_38702_() + food.m_38744_());
                return true;
            }
        }
        return false;
    }
}
