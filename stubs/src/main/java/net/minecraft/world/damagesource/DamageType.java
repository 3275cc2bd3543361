package net.minecraft.world.damagesource;

/** Stand-in for net.minecraft.world.damagesource.DamageType (Minecraft): a kind of damage, named by its registry key. */
public class DamageType {
}
