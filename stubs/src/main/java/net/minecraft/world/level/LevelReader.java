package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** Stand-in for net.minecraft.world.level.LevelReader (Minecraft). */
public interface LevelReader {
    /** The block state at a position, or null where nothing was placed (air). */
    BlockState m_8055_(BlockPos pos);

    /** True when no placed block lies inside the box. */
    default boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++) {
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++) {
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
                    // Any placed block blocks here; Minecraft checks collision shapes.
                    if (m_8055_(new BlockPos(x, y, z)) != null) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
