package net.minecraft.world.level.block;

/** Stand-in for net.minecraft.world.level.block.Blocks (Minecraft). */
public class Blocks {
    /** Rebuilds the block state caches; the stand-in keeps none, so there is nothing to rebuild. */
    public static void m_50758_() {
    }
}
