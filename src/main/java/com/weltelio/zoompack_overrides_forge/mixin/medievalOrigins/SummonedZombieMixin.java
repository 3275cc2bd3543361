/*
 * Injections replace SummonedZombie's registerGoals and add to its setOwner. The injected
 * registerGoals loads f_21346_ with owner-target copying, a HurtByTargetGoal subclass that refuses
 * null and this summon's m_21805_() match, OwnerHurtByTargetGoal, and nearest non-Creeper Enemy
 * mobs. It loads f_21345_ with a MeleeAttackGoal at 0 plus following, strolling and looking
 * entries, then cancels the original. setOwner runs after the original and wraps the owner's
 * current EntityInLevelCallback, fetched through EntityAccessor. The wrapper forwards both
 * callback methods and moves this zombie into the owner's m_9236_() on m_142044_.
 */
package com.weltelio.zoompack_overrides_forge.mixin.medievalOrigins;

import com.weltelio.zoompack_overrides_forge.medievalorigins.OwnerHurtByTargetGoal;

import dev.muon.medievalorigins.entity.IFollowingSummon;
import dev.muon.medievalorigins.entity.ISummon;
import dev.muon.medievalorigins.entity.SummonedZombie;
import dev.muon.medievalorigins.entity.goal.FollowSummonerGoal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityInLevelCallback;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SummonedZombie.class)
public abstract class SummonedZombieMixin extends Zombie implements IFollowingSummon, ISummon {
    @Shadow
    private LivingEntity owner;

    public SummonedZombieMixin(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * @reason to add OwnerHurtByTargetGoal goal
     */
    @Inject(method = "registerGoals", at = @At("HEAD"), remap = true, cancellable = true)
    private void rewriteGoals(CallbackInfo ci) {
        // The copied target is filtered by CopyOwnerTargetGoalMixin's isValidTarget, so the owner,
        // this zombie and summons sharing its m_21805_() are not taken.
        this.f_21346_.m_25352_(1, new IFollowingSummon.CopyOwnerTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, SummonedZombie.class) {
            @Override
            protected boolean m_26150_(@Nullable LivingEntity pPotentialTarget, TargetingConditions pTargetPredicate) {
                // The null check short-circuits ahead of super and m_20148_(). Any entity whose
                // m_20148_() equals this zombie's m_21805_() is refused, whatever super decides.
                return pPotentialTarget != null && super.m_26150_(pPotentialTarget, pTargetPredicate) && !pPotentialTarget.m_20148_().equals(SummonedZombieMixin.this.m_21805_());
            }
        }.m_26044_(IFollowingSummon.class));
        this.f_21346_.m_25352_(3, new OwnerHurtByTargetGoal(this));
        // Unlike the skeleton mixins, this passes 5, true, true; the predicate still admits only
        // Enemy mobs that are not Creeper.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Mob.class, 5, true, true, (targetPredicate) -> {
            return targetPredicate instanceof Enemy && !(targetPredicate instanceof Creeper);
        }));
        // The melee entry sits at 0, ahead of FollowSummonerGoal at 1 in the same f_21345_ list.
        this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 1.1F, true));
        // The FollowSummonerGoal injections take the summoner from summon.getSummoner(), not from
        // this owner argument.
        this.f_21345_.m_25352_(1, new FollowSummonerGoal(this, this.owner, 1.0D, 9.0F, 3.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // The cancel skips the original registerGoals, so its own entries are never added.
        ci.cancel();
    }

    // Moves the summon into the owner's level whenever the owner's level callback fires
    @Inject(method = "setOwner", at = @At("RETURN"), remap = false)
    public void setOwner(LivingEntity owner, CallbackInfo ci) {
        // self is needed because inside the anonymous class below, this would mean the callback
        // rather than the zombie.
        var self=this;
        // Wraps the owner's level callback, which still runs first, so the owner stays tracked by
        // its level.
        EntityInLevelCallback previous = ((EntityAccessor) owner).zoompack_overrides_forge$getLevelCallback();
        // Every setOwner call wraps the callback the owner has at that moment, so repeated calls
        // for one owner nest wrappers that each forward to the previous.
        owner.m_141960_(new EntityInLevelCallback() {
            public void m_142044_() {
                previous.m_142044_();
                // This is called after previous returns, so the zombie lands in whatever m_9236_()
                // the owner reports once its own callback is done.
                self.m_284535_(owner.m_9236_());
            }

            // Removal is only passed on; the summon is not removed with its owner.
            public void m_142472_(Entity.RemovalReason reason) {
                previous.m_142472_(reason);
            }
        });
    }
}
