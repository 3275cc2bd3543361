/*
 * Cancels Apoli's living-tick handler at its start for every entity that is not a ServerPlayer, so
 * the handler body runs only for server-side players and is skipped for mobs and for client-side
 * player objects.
 */
package com.weltelio.zoompack_overrides_forge.mixin.apoli;

import io.github.edwinmindcraft.apoli.common.ApoliEventHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ApoliEventHandler.class)
public class ApoliEventHandlerMixin {
    @Inject(method = "livingTick", at = @At("HEAD"), cancellable = true, remap = false)
    private static void livingTick(LivingEvent.LivingTickEvent event, CallbackInfo ci) {
        LivingEntity entity = event.getEntity();
        if (!(entity instanceof ServerPlayer)) {
            // Cancelling at HEAD returns before any of the handler's own code runs.
            ci.cancel();
        }
    }

}
