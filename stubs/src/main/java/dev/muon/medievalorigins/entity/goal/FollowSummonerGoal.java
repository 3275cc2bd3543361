package dev.muon.medievalorigins.entity.goal;

import dev.muon.medievalorigins.entity.IFollowingSummon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.LevelReader;

/** Stand-in for dev.muon.medievalorigins.entity.goal.FollowSummonerGoal (Medieval Origins). */
public class FollowSummonerGoal extends Goal {
    protected final IFollowingSummon summon;
    public final LevelReader world;
    private final double followSpeed;
    private final PathNavigation navigator;
    private int timeToRecalcPath;
    private final float maxDist;
    private final float minDist;

    public FollowSummonerGoal(IFollowingSummon summon, LivingEntity owner, double followSpeed, float maxDist, float minDist) {
        this.summon = summon;
        this.world = summon.getSelfEntity().m_9236_();
        this.followSpeed = followSpeed;
        this.navigator = summon.getSelfEntity().m_21573_();
        this.maxDist = maxDist;
        this.minDist = minDist;
    }

    /** The goal selector calls the SRG names; the mixins name these methods by their own names. */
    @Override
    public boolean m_8036_() {
        return canUse();
    }

    @Override
    public boolean m_8045_() {
        return canContinueToUse();
    }

    @Override
    public void m_8037_() {
        tick();
    }

    public boolean canUse() {
        var summoner = summon.getSummoner();
        return summoner != null && summoner.m_20280_(summon.getSelfEntity()) > this.maxDist * this.maxDist;
    }

    public boolean canContinueToUse() {
        var summoner = summon.getSummoner();
        return summoner != null && summoner.m_20280_(summon.getSelfEntity()) > this.minDist * this.minDist;
    }

    public void tick() {
        var summoner = summon.getSummoner();
        if (summoner != null && --this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.navigator.m_5624_(summoner, this.followSpeed);
        }
    }
}
