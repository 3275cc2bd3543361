package net.minecraft.world.entity.monster;

/** Stand-in for net.minecraft.world.entity.monster.Creeper (Minecraft). */
public class Creeper extends net.minecraft.world.entity.PathfinderMob implements net.minecraft.world.entity.monster.Enemy {
}
