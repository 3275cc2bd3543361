package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Stand-in for net.minecraft.world.level.block.CampfireBlock (Minecraft). */
public class CampfireBlock extends Block {
    /** Nothing to place on this stand-in campfire, so a click passes. */
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Always passes here; Minecraft's campfire takes cookable food.
        return InteractionResult.PASS;
    }
}
