/*
 * Replaces the luck of the fishing loot roll with a weighted blend of three sources. The
 * constructor hook saves the player and the luck value the hook was built with. The retrieve HEAD
 * hook saves the stack passed in. The first LootParams stored in retrieve is then swapped for one
 * rebuilt from those fields with the new luck.
 */
package com.weltelio.zoompack_overrides_forge.mixin.attributes;

import com.weltelio.zoompack_overrides_forge.attributes.Attributes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FishingHook.class)
public class FishingHookMixin {
    private Player player;
    private ItemStack itemStack;
    /**
     * Saved from the constructor's luck argument and used as the enchantment share of the blend.
     */
    private int luckEnchantmentPower;

    @Inject(method = "<init>(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/level/Level;II)V", at = @At("TAIL"))
    private void onInit(Player player, Level level, int luckEnchantmentPower, int lureSpeedPower, CallbackInfo ci) {
        this.player = player;
        this.luckEnchantmentPower = luckEnchantmentPower;
    }

    @Inject(method = "retrieve", at = @At("HEAD"))
    private void onRetrieve(ItemStack itemStack, CallbackInfoReturnable<Integer> cir) {
        // Must run before modifyLuckFormula in the same retrieve call, because the rebuilt params
        // carry this stack.
        this.itemStack = itemStack;
    }

    @ModifyVariable(method = "retrieve", at = @At("STORE"), ordinal = 0)
    private LootParams modifyLuckFormula(LootParams lootParams) {
        FishingHook fishingHook = (FishingHook) (Object) this;
        double fishingLuck = player.m_21133_(Attributes.FISHERMAN_LUCK.get());
        int fishingEnchantLuck = luckEnchantmentPower;
        float playerLuck = player.m_36336_();

        // Weights are 60, 30 and 10 percent. Fishing luck 1.0, enchantment power 3 and player luck
        // 2 give (60 + 90 + 20) / 100 = 1.7. The float cast applies to the sum before the
        // division.
        float finalLuck = (float) (fishingLuck * 60 + fishingEnchantLuck * 30F + playerLuck * 10F) / 100;

        // The new params hold four context entries taken from the hook and the saved stack, plus
        // the blended luck, built for one LootContextParamSets set.
        return new LootParams.Builder((ServerLevel) fishingHook.m_9236_())
                .m_287286_(LootContextParams.f_81460_, fishingHook.m_20182_())
                .m_287286_(LootContextParams.f_81463_, itemStack)
                .m_287286_(LootContextParams.f_81455_, fishingHook)
                .m_287286_(LootContextParams.f_81458_, fishingHook.m_19749_())
                .m_287239_(finalLuck)
                .m_287235_(LootContextParamSets.f_81414_);
    }
}
