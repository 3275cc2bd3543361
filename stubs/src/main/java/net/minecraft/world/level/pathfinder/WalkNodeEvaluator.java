package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

/** Stand-in for net.minecraft.world.level.pathfinder.WalkNodeEvaluator (Minecraft). */
public class WalkNodeEvaluator {
    /** Walkable: air at the position with a placed block under it. */
    public static BlockPathTypes m_77604_(LevelReader level, BlockPos.MutableBlockPos pos) {
        if (level.m_8055_(pos) != null) {
            return BlockPathTypes.BLOCKED;
        }
        return level.m_8055_(pos.m_7495_()) != null ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
    }
}
