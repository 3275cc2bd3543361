package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** Stand-in for net.minecraft.world.entity.ai.goal.MeleeAttackGoal (Minecraft). */
public class MeleeAttackGoal extends Goal {
    /**
     * Arguments are ignored, unlike Minecraft.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
    }
}
