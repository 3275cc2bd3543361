package dev.shadowsoffire.apotheosis.spawn.spawner;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;

/** Stand-in for dev.shadowsoffire.apotheosis.spawn.spawner.ApothSpawnerTile (Apotheosis): Apotheosis' spawner block entity. */
public class ApothSpawnerTile extends SpawnerBlockEntity {

    /** The spawner logic of this tile. */
    public class SpawnerLogicExt {
        private SpawnData nextSpawnData;
        /** Spawns made; the stand-in's spawn data names no mob, so a spawn is only counted. */
        public int spawns;

        public void serverTick(ServerLevel level, BlockPos pos) {
            SpawnData next = this.getOrCreateNextSpawnData(level, level.f_46441_, pos);
            spawns++;
        }

        public SpawnData getOrCreateNextSpawnData(Level level, RandomSource random, BlockPos pos) {
            if (nextSpawnData == null) nextSpawnData = new SpawnData();
            return nextSpawnData;
        }
    }
}
