package net.p3pp3rf1y.sophisticatedbackpacks.util;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider (Sophisticated Backpacks): walks the backpacks a player carries. */
public class PlayerInventoryProvider {
    private static final PlayerInventoryProvider INSTANCE = new PlayerInventoryProvider();

    public static PlayerInventoryProvider get() {
        return INSTANCE;
    }

    /** Offers each carried backpack until the consumer returns true; the stand-in's only handler, "main", is the player's inventory, where every stack counts as a backpack. */
    public void runOnBackpacks(Player player, BackpackInventorySlotConsumer backpackSlotConsumer) {
        Inventory inventory = player.m_150109_();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (!stack.m_41619_() && backpackSlotConsumer.accept(stack, "main", "", slot)) return;
        }
    }

    @FunctionalInterface
    public interface BackpackInventorySlotConsumer {
        boolean accept(ItemStack backpack, String inventoryHandlerName, String identifier, int slot);
    }
}
