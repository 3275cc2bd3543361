package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/** Stand-in for net.minecraft.world.entity.monster.Skeleton (Minecraft). */
public class Skeleton extends PathfinderMob implements Enemy {
    /**
     * Ignores the type, which Minecraft passes up.
     */
    public Skeleton(EntityType<? extends Skeleton> type, Level level) {
        this.m_284535_(level);
    }
}
