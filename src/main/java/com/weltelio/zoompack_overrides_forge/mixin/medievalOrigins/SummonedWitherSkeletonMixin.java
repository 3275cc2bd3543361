/*
 * Injections replace SummonedWitherSkeleton's registerGoals and add to its setOwner. The new
 * registerGoals puts four numbered entries into f_21346_: owner-target copying, a HurtByTargetGoal
 * subclass built with SummonedSkeleton.class that refuses this summon's m_21805_() match,
 * OwnerHurtByTargetGoal, and nearest non-Creeper Enemy mobs. It puts following, strolling and two
 * looking entries into f_21345_, then cancels the original. setOwner runs on return and wraps the
 * owner's current EntityInLevelCallback, read through EntityAccessor. The wrapper forwards both
 * callback methods and, on m_142044_, moves this summon into the owner's m_9236_().
 */
package com.weltelio.zoompack_overrides_forge.mixin.medievalOrigins;

import com.weltelio.zoompack_overrides_forge.medievalorigins.OwnerHurtByTargetGoal;

import dev.muon.medievalorigins.entity.IFollowingSummon;
import dev.muon.medievalorigins.entity.ISummon;
import dev.muon.medievalorigins.entity.SummonedSkeleton;
import dev.muon.medievalorigins.entity.SummonedWitherSkeleton;
import dev.muon.medievalorigins.entity.goal.FollowSummonerGoal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityInLevelCallback;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SummonedWitherSkeleton.class)
public abstract class SummonedWitherSkeletonMixin extends WitherSkeleton implements IFollowingSummon, ISummon {
    @Shadow
    private LivingEntity owner;

    public SummonedWitherSkeletonMixin(EntityType<? extends WitherSkeleton> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * @reason to add OwnerHurtByTargetGoal goal
     */
    @Inject(method = "registerGoals", at = @At("HEAD"), remap = true, cancellable = true)
    private void rewriteGoals(CallbackInfo ci) {
        // CopyOwnerTargetGoal here is the one changed by CopyOwnerTargetGoalMixin, so it copies
        // only targets passing that mixin's isValidTarget.
        this.f_21346_.m_25352_(1, new  IFollowingSummon.CopyOwnerTargetGoal(this));
        // This entry is built with SummonedSkeleton.class, not SummonedWitherSkeleton.class, and
        // followed by m_26044_(IFollowingSummon.class).
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, SummonedSkeleton.class) {
            @Override
            protected boolean m_26150_(@Nullable LivingEntity pPotentialTarget, TargetingConditions pTargetPredicate) {
                // The null test short-circuits before super and m_20148_() run. An entity whose
                // m_20148_() matches this summon's m_21805_() is refused even after super accepts
                // it.
                return pPotentialTarget != null && super.m_26150_(pPotentialTarget, pTargetPredicate) && !pPotentialTarget.m_20148_().equals(SummonedWitherSkeletonMixin.this.m_21805_());
            }
        }.m_26044_(IFollowingSummon.class));
        this.f_21346_.m_25352_(3, new OwnerHurtByTargetGoal(this));
        // Enemy mobs pass unless they are Creeper; the numeric and boolean arguments 10, false,
        // true match the skeleton mixin's.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Mob.class, 10, false, true, (targetPredicate) -> {
            return targetPredicate instanceof Enemy && !(targetPredicate instanceof Creeper);
        }));
        // The injected FollowSummonerGoal methods read the summoner from summon.getSummoner(), not
        // from this owner value.
        this.f_21345_.m_25352_(1, new FollowSummonerGoal(this, this.owner, 1.0D, 9.0F, 3.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // With the original registerGoals cancelled, the entries above are the only ones this
        // method adds.
        ci.cancel();
    }
    
    // Moves the summon into the owner's level whenever the owner's level callback fires
    @Inject(method = "setOwner", at = @At("RETURN"), remap = false)
    public void setOwner(LivingEntity owner, CallbackInfo ci) {
        // self keeps the summon reachable from the anonymous callback, where this would refer to
        // the callback object.
        var self=this;
        // Wraps the owner's level callback, which still runs first, so the owner stays tracked by
        // its level.
        EntityInLevelCallback previous = ((EntityAccessor) owner).zoompack_overrides_forge$getLevelCallback();
        // A new wrapper is installed on every setOwner call around whatever callback the owner
        // holds at that moment, so calls for the same owner stack.
        owner.m_141960_(new EntityInLevelCallback() {
            public void m_142044_() {
                previous.m_142044_();
                // Because previous runs first, the level this summon moves into is the owner's
                // m_9236_() after the owner's own handling.
                self.m_284535_(owner.m_9236_());
            }

            // Removal is only passed on; the summon stays when its owner leaves.
            public void m_142472_(Entity.RemovalReason reason) {
                previous.m_142472_(reason);
            }
        });
    }

}
