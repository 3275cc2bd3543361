package net.blay09.mods.waystones.core;

import net.minecraft.world.entity.player.Player;

/** Stand-in for net.blay09.mods.waystones.core.PlayerWaystoneManager (Waystones): per-player waystone travel. */
public class PlayerWaystoneManager {
    /** Takes the given number of experience levels from the player. */
    public static void applyXpCost(Player player, int xpLevelCost) {
        if (xpLevelCost > 0) {
            player.m_6749_(-xpLevelCost);
        }
    }
}
