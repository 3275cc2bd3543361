package harmonised.pmmo.core;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for harmonised.pmmo.core.IDataStorage (Project MMO): each player's XP and level per skill. */
public class IDataStorage {
    private final Map<UUID, Map<String, Long>> xp = new HashMap<>();
    private final Map<UUID, Map<String, Integer>> levels = new HashMap<>();

    public boolean setXpDiff(UUID playerID, String skillName, long change) {
        xp.computeIfAbsent(playerID, id -> new HashMap<>()).merge(skillName, change, Long::sum);
        return true;
    }

    public long getXpRaw(UUID playerID, String skillName) {
        return xp.getOrDefault(playerID, Map.of()).getOrDefault(skillName, 0L);
    }

    /**
     * Levels come only from setPlayerSkillLevel here, while PMMO derives a skill's level from the
     * XP that setXpDiff adds.
     */
    public int getPlayerSkillLevel(String skill, UUID player) {
        return levels.getOrDefault(player, Map.of()).getOrDefault(skill, 0);
    }

    public void setPlayerSkillLevel(String skill, UUID player, int level) {
        levels.computeIfAbsent(player, id -> new HashMap<>()).put(skill, level);
    }
}
