package io.sedu.mc.parties.api.events;

import java.util.UUID;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for io.sedu.mc.parties.api.events.PartyEvent (Parties mod): events about a party's members. */
public class PartyEvent extends Event {
    private final UUID partyId;
    private final UUID playerId;

    protected PartyEvent(UUID partyId, UUID playerId) {
        this.partyId = partyId;
        this.playerId = playerId;
    }

    public UUID getPartyId() {
        return partyId;
    }

    public UUID getPlayerId() {
        return playerId;
    }

    public static class Join extends PartyEvent {
        public Join(UUID partyId, UUID playerId) {
            super(partyId, playerId);
        }
    }

    public static class Leave extends PartyEvent {
        public Leave(UUID partyId, UUID playerId) {
            super(partyId, playerId);
        }
    }

    public static class Online extends PartyEvent {
        public Online(UUID partyId, UUID playerId) {
            super(partyId, playerId);
        }
    }
}
