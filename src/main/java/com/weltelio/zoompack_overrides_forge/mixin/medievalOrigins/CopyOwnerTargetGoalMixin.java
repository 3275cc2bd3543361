/*
 * Head injections replace CopyOwnerTargetGoal's canUse and add a pre-step to its start, both
 * reading the goal holder through the inherited field f_26135_. canUse takes the summoner's
 * m_21214_() value, filters it through isValidTarget and cancels the original body with that
 * answer. start applies the same filter before handing the value to m_6710_ on the holder, then
 * calls the superclass m_8056_. Because start does not cancel, the original start body still runs
 * after it. isValidTarget is the shared rule that rejects the summoner, the holder itself and any
 * ISummon carrying the holder's non-null m_21805_().
 */
package com.weltelio.zoompack_overrides_forge.mixin.medievalOrigins;

import dev.muon.medievalorigins.entity.IFollowingSummon;
import dev.muon.medievalorigins.entity.ISummon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = IFollowingSummon.CopyOwnerTargetGoal.class)
public abstract class CopyOwnerTargetGoalMixin<I extends PathfinderMob & IFollowingSummon>extends TargetGoal{
    public CopyOwnerTargetGoalMixin(Mob pMob, boolean pMustSee) {
        super(pMob, pMustSee);
    }

    /**
     * @reason to allow if the owner of the target is not the owner of the goal holder
     */
    @Inject(method = "canUse", at = @At("HEAD"), remap = true, cancellable = true)
    private void canUse(CallbackInfoReturnable<Boolean> cir) {
        if (!(this.f_26135_ instanceof IFollowingSummon)) {
            cir.setReturnValue(false);
            cir.cancel();
        }
        var fs = (IFollowingSummon) this.f_26135_;
        // A null summoner yields null here, which makes the result below false without
        // isValidTarget being called.
        var ownerLastHurt = fs.getSummoner() != null ? fs.getSummoner().m_21214_() : null;
        // For example, a summoner whose m_21214_() is a summon with the same m_21805_() gives
        // false, and a foreign mob gives true.
        cir.setReturnValue(ownerLastHurt != null && isValidTarget(ownerLastHurt, fs.getSummoner()));
        cir.cancel();
    }

    /**
     * Non-summon targets pass unless they are the owner or the holder. When the target is an
     * ISummon, the holder must implement ISummon too, because of the cast below.
     */
    @Unique
    private boolean isValidTarget(LivingEntity target, LivingEntity owner) {
        // Don't target self or owner
        if (target == owner || target == this.f_26135_) {
            return false;
        }
        // Don't target other summons with the same owner
        if (target instanceof ISummon) {
            // A target whose m_21805_() is null is never excluded here, since equals is only
            // called on a non-null value.
            var targetOwnerUUID = ((ISummon) target).m_21805_();
            if (targetOwnerUUID != null && targetOwnerUUID.equals(((ISummon) this.f_26135_).m_21805_())) {
                return false;
            }
        }
        return true;
    }

    /**
     * @reason to allow if the owner of the target is not the owner of the goal holder
     */
    @Inject(method = "start", at = @At("HEAD"), remap = true, cancellable = true)
    private void start(CallbackInfo ci) {
        // If the holder is not an IFollowingSummon or has no summoner, nothing is set and only the
        // superclass call runs.
        if (this.f_26135_ instanceof IFollowingSummon summon) {
            if (summon.getSummoner() != null) {
                // A null value here still passes isValidTarget, because it matches neither the
                // non-null owner nor the holder, so it is handed to m_6710_ as is.
                var target = summon.getSummoner().m_21214_();
                if (isValidTarget(target, summon.getSummoner())) {
                    this.f_26135_.m_6710_(target);
                }
            }
        }
        // This runs whether or not a target was set, and the original start follows it.
        super.m_8056_();
    }
}
