package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/** Stand-in for net.minecraft.world.entity.monster.WitherSkeleton (Minecraft). */
public class WitherSkeleton extends PathfinderMob implements Enemy {
    /**
     * Ignores the type, which Minecraft passes up.
     */
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) {
        this.m_284535_(level);
    }
}
