package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;

/** Stand-in for net.minecraft.world.entity.monster.Creeper (Minecraft). */
public class Creeper extends PathfinderMob implements Enemy {
}
