/*
 * Stops Pehkui's static setOnGround helper from acting on anything but players: the injection runs
 * before the method body and cancels it for non-players, so only players reach the real code.
 */
package com.weltelio.zoompack_overrides_forge.mixin.pehkui;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ReflectionUtils;

@Mixin(ReflectionUtils.class)
public class ReflectionUtilsMixin {
    @Inject(method = "setOnGround", at = @At("HEAD"), cancellable = true, remap = false)
    private static void skipNonPlayers(Entity entity, boolean onGround, CallbackInfo ci) {
        boolean isPlayer = entity instanceof Player;
        if (!isPlayer) {
            // Cancelling at HEAD makes the void call do nothing, so onGround is never applied to
            // the entity.
            ci.cancel();
        }
    }
}
