package net.minecraft.world.level.block;

/** Stand-in for net.minecraft.world.level.block.LeavesBlock (Minecraft). */
public class LeavesBlock extends Block {
}
