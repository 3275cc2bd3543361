/*
 * Stops ApugliForgeEventHandler.onLivingTick at its start for every living entity that is not a
 * ServerPlayer, so only server-side players reach that handler's body.
 */
package com.weltelio.zoompack_overrides_forge.mixin.apugli;

import net.merchantpug.apugli.ApugliForgeEventHandler;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ApugliForgeEventHandler.class)
public class ApugliEventHandlerMixin {
    @Inject(method = "onLivingTick", at = @At("HEAD"), remap = false, cancellable = true)
    private static void livingTick(LivingEvent.LivingTickEvent event, CallbackInfo ci){
        LivingEntity entity = event.getEntity();
        // Cancelling at HEAD skips the whole original method, while a ServerPlayer falls through
        // and the handler runs unchanged.
        if (!(entity instanceof ServerPlayer)) {
            ci.cancel();
        }
    }
}
