/*
 * Runs after CampfireBlock's use returns, reading the cooking section of the economy config and
 * the interaction result the original method produced.
 */
package com.weltelio.zoompack_overrides_forge.mixin.economy;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;
import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CampfireBlock.class)
public class CampfireBlockMixin {
	@Inject(at = @At("RETURN"), method = "use", remap = true)
	public void use(
			BlockState blockState,
			Level level,
			BlockPos blockPos,
			Player player,
			InteractionHand interactionHand,
			BlockHitResult blockHitResult,
			CallbackInfoReturnable<InteractionResult> cir
	) {
		ZoompackOverridesConfig.EconomyConfig.CookingConfig config = ZoompackOverrides.CONFIG.economy.cooking;
		// Nothing further is read when cooking is disabled in the config.
		if (!config.enabled) return;

		// At RETURN the callback already holds the original method's result, so getReturnValue
		// reflects what use decided; only the CONSUME outcome gets past this check.
		InteractionResult status = cir.getReturnValue();
		if (status != InteractionResult.CONSUME) return;
	}
}
