package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Stand-in for net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (Minecraft). */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
    }

    /** Usable after a new hit by an attacker not of an ignored class that the mob can attack. */
    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.f_26135_.m_21188_();
        // Minecraft also refuses a player attacker under the universal anger rule; this does not.
        if (attacker == null || this.f_26135_.m_21213_() == this.timestamp) return false;
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isInstance(attacker)) return false;
        }
        return m_26150_(attacker, new TargetingConditions());
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26135_.m_21188_());
        this.timestamp = this.f_26135_.m_21213_();
    }

    /**
     * Ignores the classes and turns on no alerting, unlike Minecraft.
     */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        return this;
    }
}
