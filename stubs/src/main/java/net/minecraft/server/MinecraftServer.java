package net.minecraft.server;

/** Stand-in for net.minecraft.server.MinecraftServer (Minecraft). */
public class MinecraftServer {
    private final net.minecraft.server.players.PlayerList playerList = new net.minecraft.server.players.PlayerList();

    public net.minecraft.server.level.ServerLevel m_129783_() {
        return this.levels.get(net.minecraft.world.level.Level.f_46428_);
    }

    public net.minecraft.server.players.PlayerList m_6846_() {
        return this.playerList;
    }

    /** The server's levels by dimension; a server starts with its overworld. */
    private final java.util.Map<net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level>, net.minecraft.server.level.ServerLevel> levels = new java.util.LinkedHashMap<>();

    public MinecraftServer() {
        this.levels.put(net.minecraft.world.level.Level.f_46428_, new net.minecraft.server.level.ServerLevel(this, net.minecraft.world.level.Level.f_46428_));
    }

    public net.minecraft.server.level.ServerLevel m_129880_(net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension) {
        return this.levels.get(dimension);
    }
}
