/*
 * Hooks the server tick of the Apotheosis spawner logic just after the next spawn data has been
 * fetched or created, and hands the level, the spawner position and the callback to a shared
 * spawner helper, which may cancel the rest of the tick.
 */
package com.weltelio.zoompack_overrides_forge.mixin.spawner;

import com.weltelio.zoompack_overrides_forge.spawner.SpawnerHelper;

import dev.shadowsoffire.apotheosis.spawn.spawner.ApothSpawnerTile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ApothSpawnerTile.SpawnerLogicExt.class)
public class ApothSpawnerTileMixin {

    /**
     * Shift AFTER places the hook past the getOrCreateNextSpawnData call, so the next spawn data
     * exists before the helper runs; cancellable lets the helper end the tick through the
     * callback.
     */
    @Inject(
            method = "serverTick",
            at = @At(
                    value = "INVOKE",
                    target = "Ldev/shadowsoffire/apotheosis/spawn/spawner/ApothSpawnerTile$SpawnerLogicExt;getOrCreateNextSpawnData(Lnet/minecraft/world/level/Level;Lnet/minecraft/util/RandomSource;Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/level/SpawnData;",
                    shift = At.Shift.AFTER
            ),
            cancellable = true, remap = true
    )
    private void spawnPerPlayer(ServerLevel level, BlockPos blockPos, CallbackInfo ci) {
        // The constant 16 is passed through unchanged; any cancel decision is made inside the
        // helper.
        SpawnerHelper.spawnPerPlayer(level, blockPos, ci, 16);
    }
}
