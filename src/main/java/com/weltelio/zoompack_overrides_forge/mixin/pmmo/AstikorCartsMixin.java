/*
 * Short-circuits PMMO's per-entity requirement lookup for three Astikor cart entities by returning
 * an empty requirement map before Core.getReqMap runs; every other entity falls through to the
 * normal lookup.
 */
package com.weltelio.zoompack_overrides_forge.mixin.pmmo;

import harmonised.pmmo.api.enums.ReqType;
import harmonised.pmmo.core.Core;
import harmonised.pmmo.util.RegistryUtil;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin (Core.class)
public class AstikorCartsMixin {
    @Inject(method = "getReqMap(Lharmonised/pmmo/api/enums/ReqType;Lnet/minecraft/world/entity/Entity;)Ljava/util/Map;",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void skipCarts(ReqType reqType, Entity entity, CallbackInfoReturnable<Map<String, Integer>> cir) {
        // Filters by entity only; the req type is ignored.
        ResourceLocation entityId = RegistryUtil.getId(entity);
        // Each check compares the full namespaced id string, so any one match sets the flag; other
        // ids, including other astikorcarts entities, leave it false.
        boolean shouldSkip = false;
        if (entityId.toString().equals("astikorcarts:animal_cart")) {
            shouldSkip = true;
        }
        if (entityId.toString().equals("astikorcarts:supply_cart")) {
            shouldSkip = true;
        }
        if (entityId.toString().equals("astikorcarts:plow")) {
            shouldSkip = true;
        }
        if (shouldSkip) {
            // A fresh empty map is built on every call, so callers see no requirements at all for
            // the cart, e.g. a plow yields {}.
            Map<String, Integer> map = new HashMap<String, Integer>();
            cir.setReturnValue(map);
            cir.cancel();
        }
    }
}
