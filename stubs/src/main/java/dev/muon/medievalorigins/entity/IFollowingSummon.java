package dev.muon.medievalorigins.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.level.Level;

/** Stand-in for dev.muon.medievalorigins.entity.IFollowingSummon (Medieval Origins). */
public interface IFollowingSummon {
    LivingEntity getSummoner();

    PathfinderMob getSelfEntity();

    /** The level the summon is in. */
    default Level getWorld() {
        return getSelfEntity().m_9236_();
    }

    /** Makes the summon take on the mob its summoner last hurt. */
    class CopyOwnerTargetGoal<T extends PathfinderMob & IFollowingSummon> extends TargetGoal {
        public CopyOwnerTargetGoal(T summon) {
            super(summon, false);
        }

        /** The goal selector calls the SRG names; the mixin names these methods by their own names. */
        @Override
        public boolean m_8036_() {
            return canUse();
        }

        @Override
        public void m_8056_() {
            start();
        }

        public boolean canUse() {
            var summoner = ((IFollowingSummon) this.f_26135_).getSummoner();
            return summoner != null && summoner.m_21214_() != null;
        }

        public void start() {
            this.f_26135_.m_6710_(((IFollowingSummon) this.f_26135_).getSummoner().m_21214_());
            super.m_8056_();
        }
    }
}
