package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Stand-in for net.minecraft.world.entity.ai.goal.target.TargetGoal (Minecraft). */
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean mustSee;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.mustSee = mustSee;
    }

    /**
     * Checks only null and self; Minecraft also tests the conditions.
     */
    protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions conditions) {
        return target != null && target != this.f_26135_;
    }
}
