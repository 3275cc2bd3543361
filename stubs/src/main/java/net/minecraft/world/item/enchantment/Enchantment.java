package net.minecraft.world.item.enchantment;

/** Stand-in for net.minecraft.world.item.enchantment.Enchantment (Minecraft). */
public class Enchantment {
}
