/*
 * Replaces the currency stack shown by each auction list entry with the item named in the
 * auctionTheWorldOverrides config whenever that override is enabled.
 */
package com.weltelio.zoompack_overrides_forge.mixin.economy.atw;

import com.epherical.auctionworld.client.AuctionListWidget;
import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(AuctionListWidget.Entry.class)
public class AuctionListWidgetEntryMixin {
	/**
	 * At STORE the hook runs each time render writes the local named currency, and its return
	 * value becomes the stored value, so the original stack is discarded.
	 */
	@ModifyVariable(method = "render", at = @At("STORE"), ordinal = 1, name = "currency", remap = true)
	public ItemStack modifyCurrency(ItemStack currency) {
		if (!ZoompackOverrides.CONFIG.economy.auctionTheWorldOverrides.enabled) return currency;

		String itemIdentifier = ZoompackOverrides.CONFIG.economy.auctionTheWorldOverrides.currency;

		ResourceLocation itemResourceLocation = new ResourceLocation(itemIdentifier);

		Item item = ForgeRegistries.ITEMS.getValue(itemResourceLocation);

		return new ItemStack(item);
	}
}
