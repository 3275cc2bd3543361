/*
 * Turns off the trial spawner block entity's block updates by cancelling updateBlock at entry, so
 * none of its body ever runs.
 */
package com.weltelio.zoompack_overrides_forge.mixin.trials;

import net.salju.trialstowers.block.TrialSpawnerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TrialSpawnerEntity.class)
public class TrialSpawnerEntityMixin {
    @Inject(method = "updateBlock", at = @At("HEAD"), remap = false, cancellable = true)
    private void updateBlock(CallbackInfo ci) {
        // The target returns nothing, so cancelling needs no return value.
        ci.cancel();
    }
}
