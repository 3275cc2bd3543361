/*
 * Overwrites the currency item a User records, so that users built through the five-argument
 * constructor carry the configured auctionTheWorldOverrides currency instead of the item passed
 * in.
 */
package com.weltelio.zoompack_overrides_forge.mixin.economy.atw;

import com.epherical.auctionworld.object.User;
import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(User.class)
public class UserMixin {
	@Shadow private Item lastKnownCurrencyItem;

	/**
	 * Only the constructor with this exact descriptor is hooked. At RETURN the constructor has
	 * finished assigning its fields, so writing lastKnownCurrencyItem here replaces whatever the
	 * constructor stored from its lastKnownCurrencyItem argument.
	 */
	@Inject(
			at = @At("RETURN"),
			method = "<init>(Ljava/util/UUID;Ljava/lang/String;ILnet/minecraft/core/NonNullList;Lnet/minecraft/world/item/Item;)V",
			remap = true
	)
	public void setConfiguredCurrency(UUID uuid, String name, int currency, NonNullList<ItemStack> items, Item lastKnownCurrencyItem, CallbackInfo ci) {
		// With the override disabled, the constructor's own value is kept.
		if (!ZoompackOverrides.CONFIG.economy.auctionTheWorldOverrides.enabled) return;

		String itemIdentifier = ZoompackOverrides.CONFIG.economy.auctionTheWorldOverrides.currency;

		ResourceLocation itemResourceLocation = new ResourceLocation(itemIdentifier);

		Item item = ForgeRegistries.ITEMS.getValue(itemResourceLocation);

		this.lastKnownCurrencyItem = item;
	}
}
