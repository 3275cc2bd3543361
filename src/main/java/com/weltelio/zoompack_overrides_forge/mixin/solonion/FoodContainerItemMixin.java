/*
 * Takes over FoodContainerItem.finishUsingItem: for a player it picks the best food slot from the
 * container's ItemStackHandler, eats that stack through m_41671_, stores or hands back what eating
 * leaves, and fires Forge's item-use-finish event when f_46443_ is false. Every path sets the
 * container stack as the return value, which also cancels the target method.
 */
package com.weltelio.zoompack_overrides_forge.mixin.solonion;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import team.creative.solonion.common.item.foodcontainer.FoodContainerItem;
import team.creative.solonion.common.mod.OriginsManager;

@Mixin(FoodContainerItem.class)
public abstract class FoodContainerItemMixin {

    @Inject(method = "finishUsingItem", at = @At("HEAD"), remap = true, cancellable = true)
    private void finishUsingItem(ItemStack stack, Level world, LivingEntity entity, CallbackInfoReturnable<ItemStack> cir) {
        if (!(entity instanceof Player player)) {
            cir.setReturnValue(stack);
            return;
        }
        ItemStackHandler handler = FoodContainerItem.getInventory(stack);
        if (handler == null) {
            cir.setReturnValue(stack);
            return;
        }
        int bestFoodSlot = FoodContainerItem.getBestFoodSlot(handler, player);
        if (bestFoodSlot < 0) {
            cir.setReturnValue(stack);
            return;
        }

        ItemStack bestFood = handler.getStackInSlot(bestFoodSlot);
        // The copy is taken before eating, so the edibility check and the Forge event see the food
        // as it was, not the stack m_41671_ may change.
        ItemStack foodCopy = bestFood.m_41777_();
        if (!bestFood.m_41614_() || bestFood.m_41619_() || !OriginsManager.isEdible(player, foodCopy)) {
            cir.setReturnValue(stack);
            return;
        }
        try {
            ItemStack result = bestFood.m_41671_(world, entity);
            // When the leftover is not m_41614_, the slot is set to f_41583_ and the leftover goes
            // to m_36054_ on the player's m_150109_; if that returns false, m_36176_ takes it
            // instead.
            if (!result.m_41614_()) {
                handler.setStackInSlot(bestFoodSlot, ItemStack.f_41583_);
                if (!player.m_150109_().m_36054_(result)) {
                    player.m_36176_(result, false);
                }
            }

            if (!world.f_46443_) {
                ForgeEventFactory.onItemUseFinish(player, foodCopy, 0, result);
            }
        } catch (Exception e) {
            // failures while eating are ignored
        }
        // Reached even after a caught exception, so a failed bite still returns the container
        // stack.
        cir.setReturnValue(stack);
    }
}
