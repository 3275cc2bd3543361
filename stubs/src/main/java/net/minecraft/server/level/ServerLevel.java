package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** Stand-in for net.minecraft.server.level.ServerLevel (Minecraft). */
public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    private final MinecraftServer server;

    /** Where the structure of each tag generated in this level stands. */
    public final Map<TagKey<Structure>, BlockPos> structures = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    /** Finds the structure of the tag; null when there is none. */
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos pos, int radius, boolean skipKnown) {
        // Ignores position, radius and skipKnown; Minecraft searches outward from the position.
        return structures.get(tag);
    }

    public DimensionDataStorage m_8895_() {
        return this.dataStorage;
    }

    @Override
    public MinecraftServer m_7654_() {
        return this.server;
    }
}
