package dev.muon.medievalorigins.entity;

import dev.muon.medievalorigins.entity.goal.FollowSummonerGoal;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.level.Level;

/** Stand-in for dev.muon.medievalorigins.entity.SummonedWitherSkeleton (Medieval Origins). */
public class SummonedWitherSkeleton extends WitherSkeleton implements IFollowingSummon, ISummon {
    private LivingEntity owner;
    private UUID ownerUUID;

    public SummonedWitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {
        this.f_21346_.m_25352_(1, new IFollowingSummon.CopyOwnerTargetGoal<>(this));
        this.f_21345_.m_25352_(1, new FollowSummonerGoal(this, this.owner, 1.0D, 9.0F, 3.0F));
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerUUID = owner.m_20148_();
    }

    @Override
    public LivingEntity getSummoner() {
        return this.owner;
    }

    @Override
    public PathfinderMob getSelfEntity() {
        return this;
    }

    @Override
    public UUID m_21805_() {
        return this.ownerUUID;
    }
}
