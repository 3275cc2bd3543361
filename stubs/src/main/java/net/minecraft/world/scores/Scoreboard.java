package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for net.minecraft.world.scores.Scoreboard (Minecraft): its teams by name. */
public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();

    public Collection<PlayerTeam> m_83491_() {
        return teams.values();
    }

    public PlayerTeam m_83492_(String name) {
        return teams.computeIfAbsent(name, n -> new PlayerTeam());
    }
}
