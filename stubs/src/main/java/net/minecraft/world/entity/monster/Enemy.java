package net.minecraft.world.entity.monster;

/** Stand-in for net.minecraft.world.entity.monster.Enemy (Minecraft). */
public interface Enemy {
}
