package team.creative.solonion.common.mod;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for team.creative.solonion.common.mod.OriginsManager (Solonion): whether a player's origin may eat a food. */
public class OriginsManager {
    public static boolean isEdible(Player player, ItemStack stack) {
        return stack.m_41614_();
    }
}
