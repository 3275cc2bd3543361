/*
 * Hooks the end of AbstractVillager's notifyTrade. When the trading section of the economy config
 * is enabled, each completed trade calls EconomyCommon.dropCoins with the trading base chance, the
 * block coordinates of the player held in f_35263_, and the trading noDimensionalMultiplier flag.
 */
package com.weltelio.zoompack_overrides_forge.mixin.economy;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;
import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;
import com.weltelio.zoompack_overrides_forge.economy.EconomyCommon;

import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin that handles Drop coins on trade
 */
@Mixin(AbstractVillager.class)
public class AbstractVillagerMixin {

	@Shadow private Player f_35263_;

	@Inject(at = @At("TAIL"), method = "notifyTrade", remap = true)
	private void dropCoinOnTrade(MerchantOffer offer, CallbackInfo ci) {
		ZoompackOverridesConfig.EconomyConfig.TradingConfig config = ZoompackOverrides.CONFIG.economy.trading;
		if (!config.enabled) return;
		Level level = f_35263_.m_9236_();
		// The casts truncate the coordinates toward zero rather than flooring them, so an x of
		// -3.7 becomes -3, not -4.
		EconomyCommon.dropCoins(
				level,
				config.baseChance,
				(int) f_35263_.m_20185_(),
				(int) f_35263_.m_20186_(),
				(int) f_35263_.m_20189_(),
				config.noDimensionalMultiplier
		);
	}
}
