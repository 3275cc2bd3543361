package net.p3pp3rf1y.sophisticatedbackpacks.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContainer;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContext;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;

/** Stand-in for net.p3pp3rf1y.sophisticatedbackpacks.network.BackpackOpenMessage (Sophisticated Backpacks): the client's request to open a backpack. */
public class BackpackOpenMessage {
    public static void openBackpack(ServerPlayer player, BackpackContext backpackContext) {
        ItemStack backpack = backpackContext.getBackpackWrapper(player).getBackpack();
        NetworkHooks.openScreen(player, new SimpleMenuProvider((containerId, inventory, playerEntity) -> new BackpackContainer(containerId, playerEntity, backpackContext), backpack.m_41786_()), backpackContext::toBuffer);
    }

    public static void findAndOpenFirstBackpack(ServerPlayer player) {
        PlayerInventoryProvider.get().runOnBackpacks(player, (backpack, inventoryName, identifier, slot) -> {
            openBackpack(player, new BackpackContext.Item(inventoryName, identifier, slot));
            return true;
        });
    }
}
