package io.sedu.mc.parties.events;

import io.sedu.mc.parties.api.events.PartyEvent;
import io.sedu.mc.parties.data.ServerPlayerData;
import io.sedu.mc.parties.teams.TeamUtil;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Stand-in for io.sedu.mc.parties.events.PlayerEvents (Parties mod): its party event handlers. */
public class PlayerEvents {
    /** A player who logs in is tracked; before the other mods' login handlers, which may read it. */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        new ServerPlayerData((ServerPlayer) event.getEntity());
    }

    /** A player who left a party also leaves its team. */
    @SubscribeEvent
    public static void onPartyRemoveMember(PartyEvent.Leave event) {
        TeamUtil.removeTeamMember(event.getPartyId(), event.getPlayerId());
    }
}
