package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

/** Stand-in for net.minecraft.server.MinecraftServer (Minecraft). */
public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    /** The server's levels by dimension; a server starts with its overworld. */
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /**
     * Only the overworld is created, so m_129880_ gives null for the nether or the end, which
     * Minecraft's server also loads.
     */
    public MinecraftServer() {
        this.levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
    }

    public ServerLevel m_129783_() {
        return this.levels.get(Level.f_46428_);
    }

    public PlayerList m_6846_() {
        return this.playerList;
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return this.levels.get(dimension);
    }
}
