package net.minecraft.world.item.crafting;

/** Stand-in for net.minecraft.world.item.crafting.Recipe (Minecraft). */
public interface Recipe<C> {
}
