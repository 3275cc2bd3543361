/*
 * Decides, through the passed mixin CallbackInfo, whether a spawner may spawn this time. It
 * cancels when no player is inside the box built from requiredPlayerRange. Otherwise it keeps a
 * per-player cooldown list under "ZoomSpawnerNerf" in the spawner's persistent data. One in-range
 * player who is new or past the cooldown is enough to allow the spawn, and that player's time is
 * stamped as now. The whole check is skipped when the spawner config is disabled.
 */
package com.weltelio.zoompack_overrides_forge.spawner;

import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class SpawnerHelper {

    public static void spawnPerPlayer(ServerLevel level, BlockPos blockPos, CallbackInfo ci, int requiredPlayerRange) {

        if (!ZoompackOverridesConfig.INSTANCE.spawner.enabled) return;

        // Each box size argument is double the range, e.g. a range of 16 gives 32.
        AABB aabb = AABB.m_165882_(blockPos.m_252807_(), requiredPlayerRange * 2, requiredPlayerRange * 2, requiredPlayerRange * 2);
        List<Player> playersInRange = level.m_45976_(Player.class, aabb);

        if (playersInRange.isEmpty()) {
            // Cancelling does not return; with no players the loop below never runs and the final
            // check cancels again.
            ci.cancel();
        }

        BlockEntity blockEntity = level.m_7702_(blockPos);
        // The caller must pass a spawner's position, or this cast throws.
        SpawnerBlockEntity spawnerBlockEntity = (SpawnerBlockEntity) blockEntity;
        CompoundTag persistentData = spawnerBlockEntity.getPersistentData();

        ListTag spawnerNerf;
        if (persistentData.m_128441_("ZoomSpawnerNerf")) {
            // Type 10 is the NBT compound type, so only compound entries are read from the list.
            spawnerNerf = persistentData.m_128437_("ZoomSpawnerNerf", 10);
        } else {
            spawnerNerf = new ListTag();
        }

        // Wall-clock milliseconds, so the cooldown counts real time rather than game ticks.
        long now = System.currentTimeMillis();
        boolean shouldSpawn = false;

        for (Player entity : playersInRange) {

            UUID uuid = entity.m_20148_();
            boolean playerCanSpawn = false;
            boolean playerHasTag = false;

            for (int i = 0; i < spawnerNerf.size(); i++) {
                CompoundTag compound = spawnerNerf.m_128728_(i);
                UserTimestampKV userTimestampKV = UserTimestampKV.fromCompound(compound);

                if (!uuid.equals(userTimestampKV.uuid())) continue;

                playerHasTag = true;

                long lastSpawnTimestamp = userTimestampKV.timestamp();

                if (isSpawnIntervalExceeded(now, lastSpawnTimestamp)) {
                    playerCanSpawn = true;
                    // Entries past their cooldown are restamped and scanning goes on, so later
                    // duplicates for the same player are also handled.
                    spawnerNerf.set(i, UserTimestampKV.toCompound(new UserTimestampKV(uuid, now)));
                    persistentData.m_128365_("ZoomSpawnerNerf", spawnerNerf);
                } else {
                    // Stop scanning at the first entry of this player still on cooldown
                    break;
                }
            }

            // A player seen for the first time may spawn at once and gets a fresh entry.
            if (!playerHasTag) {
                playerCanSpawn = true;
                spawnerNerf.add(UserTimestampKV.toCompound(new UserTimestampKV(uuid, now)));
                persistentData.m_128365_("ZoomSpawnerNerf", spawnerNerf);
            }

            if (playerCanSpawn) {
                shouldSpawn = true;
                // Players after the first allowed one are not checked or stamped on this call.
                break;
            }

        }

        if (!shouldSpawn) ci.cancel();

    }

    private static boolean isSpawnIntervalExceeded(long now, long timestamp) {
        // With spawnNerfInMinutes at 5 the limit is 300000 ms, so an entry stamped at 0 allows
        // spawning from now = 300000 on.
        return now - timestamp >= (60000L * ZoompackOverridesConfig.INSTANCE.spawner.spawnNerfInMinutes);
    }

}
