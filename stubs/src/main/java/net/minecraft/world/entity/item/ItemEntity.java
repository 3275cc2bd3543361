package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft): an item stack lying in the world. */
public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * Gives no random toss motion or yaw, as Minecraft does.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this.m_284535_(level);
        this.m_7678_(x, y, z, 0.0F, 0.0F);
        this.item = item;
    }

    public ItemStack m_32055_() {
        return this.item;
    }
}
