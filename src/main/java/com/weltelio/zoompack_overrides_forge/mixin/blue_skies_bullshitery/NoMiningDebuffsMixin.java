/*
 * Disables two mining hooks in PlayerHooks. modifyBreakSpeed always returns the break speed it was
 * given. isNerfableTool always reports false, so no tool is treated as nerfable.
 */
package com.weltelio.zoompack_overrides_forge.mixin.blue_skies_bullshitery;

import com.legacy.blue_skies.asm_hooks.PlayerHooks;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PlayerHooks.class)
public class NoMiningDebuffsMixin
{
    @Final
    @Shadow
    private static Set<Item> NERFED_ITEMS_CACHE;

    @Shadow
    @Final
    private static String[] NERFABLE_ITEM_NAMES;

    @Inject(method = "modifyBreakSpeed", at = @At("HEAD"), cancellable = true, remap = false)
    private static void noMiningDebuffs(float newBreakSpeed, BlockState state, BlockPos pos, Player player, CallbackInfoReturnable<Float> cir)
    {
        // Returning the input unchanged means a speed of 4.0 stays 4.0; the original body never
        // runs because the call is cancelled at HEAD.
        cir.setReturnValue(newBreakSpeed);
        cir.cancel();
    }
    @Inject(method = "isNerfableTool", at = @At("HEAD"), cancellable = true, remap = false)
    private static void noNerf(ItemStack stack, BlockState state, CallbackInfoReturnable<Boolean> cir)
    {
        // This holds for every stack and block state, whatever the item is.
        cir.setReturnValue(false);
        cir.cancel();
    }
}
