/*
 * Turns off Apotheosis's life mending enchantment by answering three of its methods at their
 * start. The enchanting-table check returns false, the heal-event hook returns without running,
 * and the hook that also takes a stack returns false before looking at it.
 */
package com.weltelio.zoompack_overrides_forge.mixin.apotheosis;

import dev.shadowsoffire.apotheosis.ench.enchantments.corrupted.LifeMendingEnchant;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHealEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LifeMendingEnchant.class)
public class LifeMendingEnchantMixin {
    @Inject(at = @At("HEAD"), method = "canApplyAtEnchantingTable", cancellable = true, remap = false)
    private void canApplyAtEnchantingTable(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value at HEAD skips the original check entirely, whatever stack is
        // passed.
        cir.setReturnValue(false);
    }

    @Inject(at = @At("HEAD"), method = "lifeMend(Lnet/minecraftforge/event/entity/living/LivingHealEvent;)V", cancellable = true, remap = false)
    private void lifeMend(LivingHealEvent e, CallbackInfo ci) {
        ci.cancel();
    }

    /**
     * The two lifeMend methods share a name, so each is picked by its full descriptor; only this
     * one returns a value.
     */
    @Inject(at = @At("HEAD"), method = "lifeMend(Lnet/minecraftforge/event/entity/living/LivingHealEvent;Lnet/minecraft/world/item/ItemStack;)Z", cancellable = true, remap = false)
    private void lifeMend(LivingHealEvent e, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }
}
