package harmonised.pmmo.api;

import harmonised.pmmo.core.Core;
import net.minecraft.world.entity.player.Player;

/** Stand-in for harmonised.pmmo.api.APIUtils (Project MMO). */
public class APIUtils {
    public static int getLevel(String skill, Player player) {
        return Core.get(player.m_9236_()).getData().getPlayerSkillLevel(skill, player.m_20148_());
    }
}
