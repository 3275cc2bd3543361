package net.minecraft.server.level;

/** Stand-in for net.minecraft.server.level.ServerLevel (Minecraft). */
public class ServerLevel extends net.minecraft.world.level.Level {
    private final net.minecraft.world.level.storage.DimensionDataStorage dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage();

    public net.minecraft.world.level.storage.DimensionDataStorage m_8895_() {
        return this.dataStorage;
    }

    private final net.minecraft.server.MinecraftServer server;

    public ServerLevel(net.minecraft.server.MinecraftServer server, net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    @Override
    public net.minecraft.server.MinecraftServer m_7654_() {
        return this.server;
    }
}
