package team.creative.solonion.common.mod;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for team.creative.solonion.common.mod.OriginsManager (Solonion): whether a player's origin may eat a food. */
public class OriginsManager {
    /** The foods each player's origin forbids. */
    public static final Map<Player, Set<Item>> FORBIDDEN = new WeakHashMap<>();

    public static boolean isEdible(Player player, ItemStack stack) {
        return stack.m_41614_() && !FORBIDDEN.getOrDefault(player, Set.of()).contains(stack.m_41720_());
    }
}
