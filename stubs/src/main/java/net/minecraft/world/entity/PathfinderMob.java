package net.minecraft.world.entity;

/** Stand-in for net.minecraft.world.entity.PathfinderMob (Minecraft). */
public class PathfinderMob extends net.minecraft.world.entity.Mob {
}
