package harmonised.pmmo.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import harmonised.pmmo.api.enums.ReqType;
import harmonised.pmmo.util.RegistryUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for harmonised.pmmo.core.Core (Project MMO): one per logical side, holding the players' skill data. */
public class Core {
    private static final Core SERVER = new Core();
    private static final Core CLIENT = new Core();
    private final IDataStorage data = new IDataStorage();
    /** Skill levels required per type and item or entity id, as PMMO's data files set them. */
    private final Map<String, Map<String, Integer>> reqs = new HashMap<>();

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

    public void setReqMap(ReqType type, ResourceLocation id, Map<String, Integer> req) {
        reqs.put(type + " " + id, req);
    }

    /** The skill levels an entity requires for the type. */
    public Map<String, Integer> getReqMap(ReqType reqType, Entity entity) {
        return new HashMap<>(reqs.getOrDefault(reqType + " " + RegistryUtil.getId(entity), Map.of()));
    }

    /** Whether the player's levels meet every skill the item requires for the type. */
    public boolean isActionPermitted(ReqType type, ItemStack stack, Player player) {
        return reqs.getOrDefault(type + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()), Map.of()).entrySet().stream()
                .allMatch(req -> data.getPlayerSkillLevel(req.getKey(), player.m_20148_()) >= req.getValue());
    }
}
