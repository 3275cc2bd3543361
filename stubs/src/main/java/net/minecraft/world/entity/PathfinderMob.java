package net.minecraft.world.entity;

/** Stand-in for net.minecraft.world.entity.PathfinderMob (Minecraft). */
public class PathfinderMob extends Mob {
}
