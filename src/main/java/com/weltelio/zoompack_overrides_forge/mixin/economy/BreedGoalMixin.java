/*
 * Injects into BreedGoal's tick just before it calls breed(). When breeding rewards are enabled,
 * it calls EconomyCommon.dropCoins at the position of the player returned by f_25113_.m_27592_().
 * The animal's entity type must be absent from the breeding blacklist, and both that player and
 * the partner in f_25115_ must be non-null; otherwise the hook returns without dropping anything.
 */
package com.weltelio.zoompack_overrides_forge.mixin.economy;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;
import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;
import com.weltelio.zoompack_overrides_forge.economy.EconomyCommon;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BreedGoal.class)
public class BreedGoalMixin {

	@Shadow @Final protected Animal f_25113_;

	@Shadow @Nullable protected Animal f_25115_;

	@Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/goal/BreedGoal;breed()V"), method = "tick", remap = true, cancellable = true)
	private void dropCoinOnBreed(CallbackInfo ci) {
		ZoompackOverridesConfig.EconomyConfig.BreedingConfig config = ZoompackOverrides.CONFIG.economy.breeding;
		if (!config.enabled) return;

		// The registry key prints as namespace:path, so blacklist entries must use that full form,
		// for example minecraft:cow rather than cow.
		String animalIdentifier = ForgeRegistries.ENTITY_TYPES.getKey(f_25113_.m_6095_()).toString();

		if (config.blacklist.contains(animalIdentifier)) return;

		ServerPlayer player = f_25113_.m_27592_();
		if (player == null || f_25115_ == null) return;

		Level level = player.m_9236_();

		EconomyCommon.dropCoins(level,
				config.baseChance,
				(int) player.m_20185_(),
				(int) player.m_20186_(),
				(int) player.m_20189_(),
				config.noDimensionalMultiplier);
	}
}
