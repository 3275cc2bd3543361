/*
 * Lets a custom trade item whose mapStructure is set come out as a treasure map to a nearby
 * structure in that structure tag. Running at the head of createItemStack, it builds a vanilla
 * treasure-map trade for the trader's own level and takes its result item. A blank mapStructure,
 * no server, or no offer falls through to the original method.
 */
package com.weltelio.zoompack_overrides_forge.mixin.cvt;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import uk.co.dotcode.customvillagertrades.trades.MyTradeItem;

@Mixin(MyTradeItem.class)
public class MyTradeItemMixin {
    @Shadow
    public String mapStructure;

    @Shadow
    public String customName;

    @Inject(method = "createItemStack", at = @At("HEAD"), remap = false, cancellable = true)
    private void createItemStack(int modifier, Entity entity, CallbackInfoReturnable<ItemStack> cir) {
        // Null or empty means the item is not a map, so the original path builds it.
        if (this.mapStructure == null || this.mapStructure.isEmpty()) {
            return;
        }

        MinecraftServer server = entity.m_20194_();
        if (server == null) {
            return;
        }

        // Picks the server level matching the entity's dimension key, so the search runs in the
        // world the trader stands in.
        ServerLevel serverLevel = server.m_129880_(entity.m_9236_().m_46472_());
        // The string is parsed as a namespace:path id and used as a tag in Registries.f_256944_.
        ResourceLocation resourceLocation = new ResourceLocation(this.mapStructure);
        TagKey<Structure> tagKey = TagKey.m_203882_(Registries.f_256944_, resourceLocation);
        // The emerald cost 10, max uses 1 and xp 1 are throwaway values; only the result item of
        // the built offer is kept. No offer (no such structure in range) lets the original run.
        VillagerTrades.TreasureMapForEmeralds trade = new VillagerTrades.TreasureMapForEmeralds(10, tagKey, this.customName, MapDecoration.Type.RED_MARKER, 1, 1);
        MerchantOffer offer = trade.m_213663_(entity, serverLevel.f_46441_);
        if (offer == null) {
            return;
        }
        ItemStack itemStack = offer.m_45368_();
        // Setting the return value cancels the original method, so the map replaces its item.
        cir.setReturnValue(itemStack);
    }
}
