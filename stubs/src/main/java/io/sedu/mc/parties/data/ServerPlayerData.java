package io.sedu.mc.parties.data;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for io.sedu.mc.parties.data.ServerPlayerData (Parties mod): an online player's party state. */
public class ServerPlayerData {
    public static final HashMap<UUID, ServerPlayerData> playerList = new HashMap<>();

    private final ServerPlayer player;
    private UUID partyId;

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

    /** Member HUD tracking is not modelled. */
    public static void removeTracker(UUID tracker, UUID tracked) {
    }
}
