package net.minecraft.world.level;

/** Stand-in for net.minecraft.world.level.SpawnData (Minecraft): what a spawner spawns next. */
public class SpawnData {
}
