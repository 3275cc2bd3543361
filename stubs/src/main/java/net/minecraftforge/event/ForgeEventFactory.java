package net.minecraftforge.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

/** Stand-in for net.minecraftforge.event.ForgeEventFactory (Forge). */
public class ForgeEventFactory {
    /** Posts LivingEntityUseItemEvent.Finish; returns the stack left. */
    public static ItemStack onItemUseFinish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(entity, item));
        // The duration is ignored and result comes back unchanged; Forge returns the event's
        // result stack, which listeners may replace.
        return result;
    }
}
