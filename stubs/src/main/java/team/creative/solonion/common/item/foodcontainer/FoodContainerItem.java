package team.creative.solonion.common.item.foodcontainer;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

/** Stand-in for team.creative.solonion.common.item.foodcontainer.FoodContainerItem (Solonion): a lunchbox holding foods. */
public class FoodContainerItem extends Item {
    private static final Map<ItemStack, ItemStackHandler> INVENTORIES = new WeakHashMap<>();

    public FoodContainerItem(Item.Properties properties) {
        super(properties);
    }

    public static ItemStackHandler getInventory(ItemStack stack) {
        return INVENTORIES.computeIfAbsent(stack, s -> new ItemStackHandler(9));
    }

    /** The first slot holding something the player can eat, or -1. */
    public static int getBestFoodSlot(ItemStackHandler handler, Player player) {
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack food = handler.getStackInSlot(slot);
            if (!food.m_41619_() && food.m_41614_()) return slot;
        }
        return -1;
    }

    /** The game eats the held container through this override. */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return finishUsingItem(stack, level, entity);
    }

    /** Eats the best food inside; the container itself stays. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStackHandler handler = getInventory(stack);
        int slot = getBestFoodSlot(handler, entity instanceof Player player ? player : null);
        if (slot >= 0) handler.setStackInSlot(slot, handler.getStackInSlot(slot).m_41671_(level, entity));
        return stack;
    }
}
