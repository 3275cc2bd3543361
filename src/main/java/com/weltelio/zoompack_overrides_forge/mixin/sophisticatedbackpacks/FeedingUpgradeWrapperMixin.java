/*
 * Wraps FeedingUpgradeWrapper.feedPlayerAndGetHungry so every branch returns its own answer and
 * feeding exceptions never escape, calling the shadowed tryFeedingFoodFromStorage directly.
 */
package com.weltelio.zoompack_overrides_forge.mixin.sophisticatedbackpacks;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.upgrades.feeding.FeedingUpgradeWrapper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FeedingUpgradeWrapper.class)
public abstract class FeedingUpgradeWrapperMixin {

    @Shadow protected abstract boolean tryFeedingFoodFromStorage(Level world, int hungerLevel, Player player);

    @Inject(method = "feedPlayerAndGetHungry", at = @At("HEAD"), remap = false, cancellable = true)
    private void failGracefully(Player player, Level world, CallbackInfoReturnable<Boolean> cir) {
        // hungerLevel is 20 minus m_38702_(); for example 14 gives 6, while 20 gives 0 and returns
        // false without feeding.
        int hungerLevel = 20 - player.m_36324_().m_38702_();
        if(hungerLevel == 0) {
            cir.setReturnValue(false);
            cir.cancel();
        } else {
            try {
                // True only if feeding succeeded and m_38702_() is still below 20 afterwards.
                boolean result = tryFeedingFoodFromStorage(world, hungerLevel, player) && player.m_36324_().m_38702_() < 20;
                cir.setReturnValue(result);
                cir.cancel();
            } catch(Exception e) {
                // The value is read again, so the result reflects any feeding done before the
                // failure: true unless m_38702_() now equals 20.
                hungerLevel = 20 - player.m_36324_().m_38702_();
                cir.setReturnValue(hungerLevel != 0);
                cir.cancel();
            }
        }
    }

}
