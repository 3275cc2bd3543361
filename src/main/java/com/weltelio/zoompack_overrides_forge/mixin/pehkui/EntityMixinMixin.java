/*
 * Narrows a Pehkui entity hook to players: after pehkui_shouldIgnoreScaleNbt returns, any
 * non-player entity gets false, while players keep whatever the method computed.
 */
package com.weltelio.zoompack_overrides_forge.mixin.pehkui;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.mixin.EntityMixin;

@Mixin(EntityMixin.class)
public class EntityMixinMixin {
    @Inject(method = "pehkui_shouldIgnoreScaleNbt", at = @At("RETURN"), cancellable = true, remap = false)
    private void skipNonPlayers(CallbackInfoReturnable<Boolean> cir) {
        // The mixin is merged into the class that Pehkui's EntityMixin targets, so at runtime this
        // is the entity itself.
        var entity = (Entity) (Object) this;
        boolean isPlayer = entity instanceof Player;
        if (!isPlayer) {
            cir.setReturnValue(false);
        }
    }
}
