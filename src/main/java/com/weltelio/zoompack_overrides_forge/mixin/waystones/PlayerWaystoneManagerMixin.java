/*
 * Changes the Waystones XP charge so the level cost is turned into raw experience points and that
 * many points are taken from the player, instead of letting the original method apply the cost.
 */
package com.weltelio.zoompack_overrides_forge.mixin.waystones;

import net.blay09.mods.waystones.core.PlayerWaystoneManager;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerWaystoneManager.class)
public class PlayerWaystoneManagerMixin {
    @Inject(method = "applyXpCost", at = @At("HEAD"), remap = false, cancellable = true)
    private static void applyXpCost(Player player, int xpLevelCost, CallbackInfo ci) {
        // E.g. a 5 level cost becomes 55 points, and the negated total is passed to the player.
        int cost = levelsToRawExperience(xpLevelCost);
        player.m_6756_(-cost);
        ci.cancel();
    }

    // Total experience points needed to reach the given level from zero
    private static int levelsToRawExperience(int levels) {
        // Up to 16 levels: 5 gives 25 + 30 = 55.
        if (levels <= 16) {
            return levels * levels + 6 * levels;
        } else if (levels <= 31) {
            // From 17 to 31 levels: 20 gives 1000 - 810 + 360 = 550; the cast drops any fraction.
            return (int) (2.5 * levels * levels - 40.5 * levels + 360.0);
        } else {
            // Above 31 levels: 40 gives 7200 - 6500 + 2220 = 2920.
            return (int) (4.5 * levels * levels - 162.5 * levels + 2220.0);
        }
    }
}
