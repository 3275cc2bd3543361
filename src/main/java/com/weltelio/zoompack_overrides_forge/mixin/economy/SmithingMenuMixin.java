/*
 * Hooks the end of SmithingMenu's onTake, so each time a player takes a smithing result the taken
 * stack's item id is checked against the smithing blacklist. If the id is absent and smithing
 * rewards are enabled, EconomyCommon.dropCoins runs at the player's truncated block coordinates
 * with the smithing chance and multiplier flag.
 */
package com.weltelio.zoompack_overrides_forge.mixin.economy;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;
import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;
import com.weltelio.zoompack_overrides_forge.economy.EconomyCommon;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SmithingMenu.class)
public class SmithingMenuMixin {
    @Inject(at = @At("TAIL"), method = "onTake", remap = true)
    private void onTake(Player player, ItemStack itemStack, CallbackInfo ci) {
        ZoompackOverridesConfig.EconomyConfig.SmithingConfig config = ZoompackOverrides.CONFIG.economy.smithing;
        if (!config.enabled) return;

        // The id comes from the item type alone, so the count and tags of the taken stack do not
        // affect the blacklist match, and entries need the namespace:path form.
        String itemIdentifier = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_()).toString();

        if (config.blacklist.contains(itemIdentifier)) return;

        Level level = player.m_9236_();

        EconomyCommon.dropCoins(level,
                config.baseChance,
                (int) player.m_20185_(),
                (int) player.m_20186_(),
                (int) player.m_20189_(),
                config.noDimensionalMultiplier);
    }

    private void foodStuff(ItemStack itemStack, Player player) {
    }
}
