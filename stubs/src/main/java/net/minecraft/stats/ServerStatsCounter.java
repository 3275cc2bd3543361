package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

/** Stand-in for net.minecraft.stats.ServerStatsCounter (Minecraft): a player's stat values. */
public class ServerStatsCounter {
    private final Map<Stat<?>, Integer> values = new HashMap<>();

    public void m_13023_(Player player, Stat<?> stat, int amount) {
        // Wraps on overflow; Minecraft caps it.
        values.merge(stat, amount, Integer::sum);
    }

    public int m_13015_(Stat<?> stat) {
        return values.getOrDefault(stat, 0);
    }
}
