package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Stand-in for net.minecraft.world.entity.ai.goal.LookAtPlayerGoal (Minecraft). */
public class LookAtPlayerGoal extends Goal {
    protected final Class<? extends LivingEntity> lookAtType;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    /**
     * Ignores mob, distance and chance, which Minecraft stores.
     */
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.lookAtType = lookAtType;
    }
}
