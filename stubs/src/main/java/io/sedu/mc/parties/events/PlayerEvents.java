package io.sedu.mc.parties.events;

import io.sedu.mc.parties.api.events.PartyEvent;
import io.sedu.mc.parties.teams.TeamUtil;

/** Stand-in for io.sedu.mc.parties.events.PlayerEvents (Parties mod): its party event handlers. */
public class PlayerEvents {
    /** A player who left a party also leaves its team. */
    public static void onPartyRemoveMember(PartyEvent.Leave event) {
        TeamUtil.removeTeamMember(event.getPartyId(), event.getPlayerId());
    }
}
