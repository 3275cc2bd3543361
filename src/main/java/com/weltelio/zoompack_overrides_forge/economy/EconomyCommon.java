/*
 * Turns player activities into randomised currency drops. onCooking passes a smelted or crafted
 * item through the cooking config (enabled flag, food check, meat-only, blacklist) and then calls
 * dropCoins, which the event handlers also call directly. dropCoins finds the configured currency
 * item, scales the chance by a per-dimension multiplier, rolls for the fractional part and spawns
 * the coins as an item entity.
 */
package com.weltelio.zoompack_overrides_forge.economy;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EconomyCommon {
    /**
     * One Random shared by every drop roll.
     */
    static Random random = new Random();
    /**
     * The map is keyed by the level's identifier string; a missing key and a null value both give
     * 1, so the chance is left unscaled.
     */
    private static float getDimensionMultiplier(Level level) {
        var identifier = level.m_46472_().m_135782_().toString();
        if (!ZoompackOverrides.CONFIG.economy.DimensionMultipliers.containsKey(identifier)) return 1;
        var value = ZoompackOverrides.CONFIG.economy.DimensionMultipliers.get(identifier);
        return value == null ? 1 : value;
    }

    public static void onCooking(Player player, ItemStack item) {
        onCooking(player, item.m_41720_());
    }
    public static void onCooking(Player player, Item item) {
        var config = ZoompackOverrides.CONFIG.economy.cooking;

        if (!config.enabled) return;

        // The Item overload has no stack, so a one-item stack is built to ask for food properties;
        // items without them give no coins.
        var itemStack = new ItemStack(item);
        var foodProperties = itemStack.getFoodProperties(player);

        if (foodProperties == null)
            return;
        if (config.meatOnly && !foodProperties.m_38746_())
            return;

        // Checks item identifier against blacklist
        String itemIdentifier = ForgeRegistries.ITEMS.getKey(item).toString();
        if (config.blacklist.contains(itemIdentifier)) return;

        Level level = player.m_9236_();
        dropCoins(
                level,
                config.baseChance,
                (int) player.m_20185_(),
                (int) player.m_20186_(),
                (int) player.m_20189_(),
                config.noDimensionalMultiplier
        );
    }

    public static void dropCoins(Level level, float chance, int x, int y, int z, boolean noDimensionMultiplier) {
        String coinItemIdentifier = ZoompackOverrides.CONFIG.economy.currency;
        ResourceLocation itemResourceLocation = new ResourceLocation(coinItemIdentifier);
        Item item = ForgeRegistries.ITEMS.getValue(itemResourceLocation);
        // An unknown currency id throws, which aborts whichever event handler called in.
        if (item == null) {
            throw new RuntimeException("Item not found: " + coinItemIdentifier);
        }

        float multiplier = noDimensionMultiplier ? 1.0f : getDimensionMultiplier(level);

        // Example: chance 2.3 with multiplier 1.5 gives 3.45, so 3 coins are certain and a fourth
        // comes with probability 0.45; the sum is then scaled by dropMultiplier and truncated, so
        // 4 coins at 1.5 become 6.
        float tempAmount = chance * multiplier;
        var sureAmount = Math.floor(tempAmount);
        var remainder = tempAmount - sureAmount;

        var randTest = random.nextFloat(0, 1) < remainder;

        var intAmount = (int) ((sureAmount + (randTest ? 1 : 0)) * ZoompackOverrides.CONFIG.economy.dropMultiplier);

        var itemStack = item.m_7968_();
        itemStack.m_41764_(intAmount);

        ItemEntity itemEntity = new ItemEntity(level, x, y, z, itemStack);
        itemEntity.m_20334_(0, 0.1, 0);
        level.m_7967_(itemEntity);
    }
}
