package com.weltelio.zoompack_overrides_forge.medievalorigins;

import dev.muon.medievalorigins.entity.IFollowingSummon;
import dev.muon.medievalorigins.entity.ISummon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/**
 * Makes a summon target whoever last hurt its summoner, as a pet does for its owner; never itself,
 * its summoner or a summon with the same owner.
 */
public class OwnerHurtByTargetGoal<I extends PathfinderMob & IFollowingSummon> extends TargetGoal {
    private final I summon;
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public OwnerHurtByTargetGoal(I summon) {
        // Passing false means the attacker need not be visible to the summon for it to be
        // targeted.
        super(summon, false);
        this.summon = summon;
    }

    @Override
    public boolean m_8036_() {
        var summoner = summon.getSummoner();
        // A summon without a summoner has no one to defend, so the goal never starts.
        if (summoner == null) {
            return false;
        }
        this.ownerLastHurtBy = summoner.m_21188_();
        // Only a hit newer than the one this goal last reacted to counts.
        return this.ownerLastHurtBy != null && summoner.m_21213_() != this.timestamp
                && isValidTarget(this.ownerLastHurtBy, summoner);
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurtBy);
        // The summoner is fetched again because it may have changed since the goal was last
        // checked.
        var summoner = summon.getSummoner();
        if (summoner != null) {
            // Records the hit that was just answered, so the same hit cannot restart the goal;
            // with no summoner the old value stays.
            this.timestamp = summoner.m_21213_();
        }
        super.m_8056_();
    }

    private boolean isValidTarget(LivingEntity target, LivingEntity owner) {
        // Don't target self or owner
        if (target == owner || target == this.f_26135_) {
            return false;
        }
        // Don't target other summons with the same owner
        if (target instanceof ISummon) {
            var targetOwnerUUID = ((ISummon) target).m_21805_();
            // A target with no owner id is never excluded by this check.
            if (targetOwnerUUID != null && this.f_26135_ instanceof ISummon
                    && targetOwnerUUID.equals(((ISummon) this.f_26135_).m_21805_())) {
                return false;
            }
        }
        return true;
    }
}
