/*
 * Adds the player's LURE_SPEED attribute, rounded to a whole number, to the first int local stored
 * in FishingRodItem.use. The HEAD hook saves the player and the stack in the used hand on this
 * item object. modifySpeed then reads both later in the same call.
 */
package com.weltelio.zoompack_overrides_forge.mixin.attributes;

import com.weltelio.zoompack_overrides_forge.attributes.Attributes;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FishingRodItem.class)
public class FishingRodItemMixin {
    private ItemStack itemStack;
    private Player player;

    @Inject(method = "use", at = @At("HEAD"))
    private void onUse(Level level, Player player, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        this.player = player;
        this.itemStack = player.m_21120_(interactionHand);
    }

    @ModifyVariable(method = "use", at = @At("STORE"), ordinal = 0)
    private int modifySpeed(int speed) {
        // Both fields are null until use has run once; in that case the int passes through
        // unchanged.
        if (player != null && itemStack != null) {
            double attribute = player.m_21133_(Attributes.LURE_SPEED.get());
            // Math.round gives the nearest whole number, so an attribute of 1.5 adds 2 and 1.4
            // adds 1.
            speed += (int) Math.round(attribute);
        }
        return speed;
    }
}
