/*
 * Gates Sophisticated Backpacks' backpack opening on PMMO's USE requirement. openBackpack is only
 * prefixed: a denied player gets PMMO's denial message and the call is cancelled, otherwise it
 * proceeds. findAndOpenFirstBackpack is replaced: each backpack runOnBackpacks offers is checked
 * the same way, and a permitted one is opened directly with NetworkHooks.
 */
package com.weltelio.zoompack_overrides_forge.mixin.sophisticatedbackpacks;

import harmonised.pmmo.api.enums.ReqType;
import harmonised.pmmo.core.Core;
import harmonised.pmmo.util.Messenger;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContainer;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContext;
import net.p3pp3rf1y.sophisticatedbackpacks.network.BackpackOpenMessage;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin (BackpackOpenMessage.class)
public class BackpackOpenMessageMixin {
    @Inject(method = "openBackpack",at = @At("HEAD"), remap = false, cancellable = true)
    private static void openBackpack(ServerPlayer player, BackpackContext backpackContext, CallbackInfo ci) {
        ItemStack itemStack = backpackContext.getBackpackWrapper(player).getBackpack();
        Core core = Core.get(player.m_9236_());
        if (!core.isActionPermitted(ReqType.USE, itemStack, player)) {
            Messenger.sendDenialMsg(ReqType.USE, player, itemStack);
            ci.cancel();
        }
    }

    @Inject(method = "findAndOpenFirstBackpack", at = @At("HEAD"), remap = false, cancellable = true)
    private static void findAndOpenFirstBackpack(ServerPlayer player, CallbackInfo ci) {
        PlayerInventoryProvider.get().runOnBackpacks(player, (backpack, inventoryName, identifier, slot) -> {
            BackpackContext.Item backpackContext = new BackpackContext.Item(inventoryName, identifier, slot);

            ItemStack itemStack = backpackContext.getBackpackWrapper(player).getBackpack();
            Core core = Core.get(player.m_9236_());
            if (!core.isActionPermitted(ReqType.USE, itemStack, player)) {
                Messenger.sendDenialMsg(ReqType.USE, player, itemStack);
                // Each denied backpack sends its own denial message, then the callback returns
                // false instead of opening it.
                return false;
            }
            // The menu builds a BackpackContainer from the same context and is titled with
            // backpack.m_41786_(), while backpackContext::toBuffer writes the context into the
            // extra data Forge sends with the open request.
            NetworkHooks.openScreen(player, new SimpleMenuProvider((containerId, inventory, playerEntity) -> new BackpackContainer(containerId, playerEntity, backpackContext), backpack.m_41786_()), backpackContext::toBuffer);
            return true;
        });
        // Cancelled unconditionally, so the target's own search never runs, even when no backpack
        // was opened.
        ci.cancel();
    }
}
