package net.minecraftforge.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Stand-in for net.minecraftforge.event.ForgeEventFactory (Forge). */
public class ForgeEventFactory {
    /** The stack left once an entity finishes using an item. */
    public static ItemStack onItemUseFinish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
        return result;
    }
}
