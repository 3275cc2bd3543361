package net.minecraft.world.level.pathfinder;

/** Stand-in for net.minecraft.world.level.pathfinder.BlockPathTypes (Minecraft). */
public enum BlockPathTypes {
    BLOCKED,
    OPEN,
    WALKABLE
}
