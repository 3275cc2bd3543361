package io.sedu.mc.parties.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for io.sedu.mc.parties.data.ServerPlayerData (Parties mod): an online player's party state. */
public class ServerPlayerData {
    public static final HashMap<UUID, ServerPlayerData> playerList = new HashMap<>();

    private final ServerPlayer player;
    private UUID partyId;
    /** The members whose HUD data this player is sent. */
    public final Set<UUID> trackers = new HashSet<>();

    /** Registers the player as online. */
    public ServerPlayerData(ServerPlayer player) {
        this.player = player;
        playerList.put(player.m_20148_(), this);
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public boolean hasParty() {
        return partyId != null;
    }

    public UUID getPartyId() {
        return partyId;
    }

    void setParty(UUID partyId) {
        this.partyId = partyId;
    }

    public void removeParty() {
        partyId = null;
    }

    public static void removeTracker(UUID tracker, UUID tracked) {
        ServerPlayerData data = playerList.get(tracker);
        if (data != null) data.trackers.remove(tracked);
    }
}
