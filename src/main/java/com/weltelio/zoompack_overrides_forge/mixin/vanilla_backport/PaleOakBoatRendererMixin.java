/*
 * Replaces the pale oak boat renderer's visibility check so that whether a boat is drawn comes
 * only from its leash renderer's check against the camera frustum. The camera coordinates are
 * ignored.
 */
package com.weltelio.zoompack_overrides_forge.mixin.vanilla_backport;

import com.blackgear.vanillabackport.client.level.entities.renderer.PaleOakBoatRenderer;
import com.blackgear.vanillabackport.common.api.leash.LeashRenderer;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.vehicle.Boat;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PaleOakBoatRenderer.class)
public class PaleOakBoatRendererMixin extends BoatRenderer {
    /**
     * Shadows the target's leash renderer field, giving the injected method the same renderer
     * instance the target holds.
     */
    @Shadow @Final private LeashRenderer<Boat> leashRenderer;

    /**
     * Only forwards to BoatRenderer, so the class compiles against its superclass.
     */
    public PaleOakBoatRendererMixin(EntityRendererProvider.Context pContext, boolean pUseLargeTextures) {
        super(pContext, pUseLargeTextures);
    }

    /**
     * Targeted by full descriptor so the hook attaches to the Boat and Frustum overload.
     */
    @Inject(method = "shouldRender(Lnet/minecraft/world/entity/vehicle/Boat;Lnet/minecraft/client/renderer/culling/Frustum;DDD)Z", at = @At("HEAD"), remap = false, cancellable = true)
    private void shouldRender(Boat entity, Frustum camera, double camX, double camY, double camZ, CallbackInfoReturnable<Boolean> cir) {
        // The third argument is passed as the constant true, and camX, camY and camZ are never
        // read.
        boolean result = this.leashRenderer.shouldRender(entity, camera, true);
        cir.setReturnValue(result);
        cir.cancel();
    }
}
