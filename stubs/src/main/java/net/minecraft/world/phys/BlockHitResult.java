package net.minecraft.world.phys;

/** Stand-in for net.minecraft.world.phys.BlockHitResult (Minecraft). */
public class BlockHitResult {
}
