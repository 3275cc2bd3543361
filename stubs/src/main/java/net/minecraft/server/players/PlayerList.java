package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Stand-in for net.minecraft.server.players.PlayerList (Minecraft): the server's online players. */
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** Respawns a player: the old object is removed from its level and a new one takes its place there. */
    public ServerPlayer m_11236_(ServerPlayer player, boolean keepEverything) {
        player.m_142687_(Entity.RemovalReason.DISCARDED);
        players.remove(player);
        // Stays in the old level; Minecraft may change dimension.
        ServerPlayer respawned = new ServerPlayer();
        respawned.m_9015_(player, keepEverything);
        player.m_9236_().m_7967_(respawned);
        players.add(respawned);
        return respawned;
    }

    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer player : players) {
            if (player.m_20148_().equals(id)) return player;
        }
        return null;
    }
}
