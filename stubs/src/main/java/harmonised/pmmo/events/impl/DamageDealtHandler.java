package harmonised.pmmo.events.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import harmonised.pmmo.core.Core;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

/** Stand-in for harmonised.pmmo.events.impl.DamageDealtHandler (Project MMO): damage a player deals earns combat XP. */
public class DamageDealtHandler {
    public static void handle(LivingDamageEvent event) {
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        Map<String, Long> xp = new HashMap<>();
        xp.put("combat", (long) event.getAmount());
        Core.get(player.m_9236_()).awardXP(List.of(player), xp);
    }
}
