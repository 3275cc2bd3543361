package net.minecraftforge.event;

/** Stand-in for net.minecraftforge.event.ForgeEventFactory (Forge). */
public class ForgeEventFactory {
    /** The stack left once an entity finishes using an item. */
    public static net.minecraft.world.item.ItemStack onItemUseFinish(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.item.ItemStack item, int duration, net.minecraft.world.item.ItemStack result) {
        return result;
    }
}
