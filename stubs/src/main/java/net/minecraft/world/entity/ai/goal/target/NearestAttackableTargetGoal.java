package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (Minecraft). */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final int randomInterval;
    protected final Predicate<LivingEntity> targetPredicate;

    /**
     * Drops the target type and mustReach and keeps the interval unhalved, unlike Minecraft.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> targetPredicate) {
        super(mob, mustSee);
        this.randomInterval = randomInterval;
        this.targetPredicate = targetPredicate;
    }
}
