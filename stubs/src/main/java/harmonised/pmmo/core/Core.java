package harmonised.pmmo.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import harmonised.pmmo.api.enums.ReqType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for harmonised.pmmo.core.Core (Project MMO): one per logical side, holding the players' skill data. */
public class Core {
    private static final Core SERVER = new Core();
    private static final Core CLIENT = new Core();
    private final IDataStorage data = new IDataStorage();

    public static Core get(Level level) {
        return level != null && level.f_46443_ ? CLIENT : SERVER;
    }

    public IDataStorage getData() {
        return data;
    }

    /** Gives each listed player every XP amount in full. */
    public void awardXP(List<ServerPlayer> players, Map<String, Long> xpValues) {
        for (ServerPlayer player : players)
            xpValues.forEach((skill, xp) -> data.setXpDiff(player.m_20148_(), skill, xp));
    }

    /** The skill levels an entity requires for the type; the stand-in configures none. */
    public Map<String, Integer> getReqMap(ReqType reqType, Entity entity) {
        return new HashMap<>();
    }

    /** The stand-in configures no item requirements, so every action is permitted. */
    public boolean isActionPermitted(ReqType type, ItemStack stack, Player player) {
        return true;
    }
}
