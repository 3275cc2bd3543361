package net.minecraft.world.level.block;

/** Stand-in for net.minecraft.world.level.block.Blocks (Minecraft). */
public class Blocks {
    /** How many times the block state caches were rebuilt. */
    public static volatile int cacheRebuilds;

    /** Rebuilds the block state caches; the stand-in keeps none, so it only counts. */
    public static void m_50758_() {
        cacheRebuilds++;
    }
}
