/*
 * Head injections take over FollowSummonerGoal's canUse, canContinueToUse and tick whenever the
 * summon has a summoner; with a null summoner each returns early and the original method runs.
 * canUse and canContinueToUse share the same decision, which turns the goal off near the summoner
 * and on when it is far. tick keeps the summon in the summoner's level and faces it. Each time its
 * countdown runs out, tick either teleports the summon near the summoner through teleportToOwner,
 * maybeTeleportTo and canTeleportTo, or paths toward it with the shadowed navigator. The shadowed
 * fields are the target class's own state, shared with its unmodified methods.
 */
package com.weltelio.zoompack_overrides_forge.mixin.medievalOrigins;

import dev.muon.medievalorigins.entity.IFollowingSummon;
import dev.muon.medievalorigins.entity.goal.FollowSummonerGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FollowSummonerGoal.class)
public abstract class FollowSummonerGoalMixin extends Goal {
    @Shadow
    @Final
    protected IFollowingSummon summon;

    /**
     * This countdown is shared with the original goal methods; tick decrements it and refills it
     * once it drops to zero or below.
     */
    @Shadow
    private int timeToRecalcPath;

    @Shadow
    @Final
    private PathNavigation navigator;

    @Shadow
    @Final
    private double followSpeed;

    @Shadow
    @Final
    public LevelReader world;

    @Shadow
    @Final
    private float minDist;

    @Shadow
    @Final
    private float maxDist;

    @Inject(method = "canUse", at = @At("HEAD"), remap = true, cancellable = true)
    private void canUse(CallbackInfoReturnable<Boolean> cir) {
        var summoner = summon.getSummoner();
        if (summoner == null) {
            return;
        }
        Mob self = summon.getSelfEntity();
        double distanceToPlayer = summoner.m_20280_(self);
        // This check comes first, so a summon whose m_5448_() is non-null stays off this goal
        // while m_20280_ is under 144.0, whatever maxDist is.
        if (self.m_5448_() != null && distanceToPlayer < 144.0) {
            cir.setReturnValue(false);
            cir.cancel();
            return;
        }
        // maxDist is squared to compare with m_20280_; with maxDist 3.0 the bound is 9.0, so a
        // value of 8.0 keeps the goal off and 50.0 turns it on when the earlier check did not
        // already.
        if (distanceToPlayer < this.maxDist * this.maxDist) {
            cir.setReturnValue(false);
            cir.cancel();
            return;
        }
        cir.setReturnValue(true);
        cir.cancel();
    }

    /**
     * The decision is identical to canUse, so the goal stops under the same conditions that keep
     * it from starting.
     */
    @Inject(method = "canContinueToUse", at = @At("HEAD"), remap = true, cancellable = true)
    private void canContinueUse(CallbackInfoReturnable<Boolean> cir) {
        var summoner = summon.getSummoner();
        if (summoner == null) {
            return;
        }
        Mob self = summon.getSelfEntity();
        double distanceToPlayer = summoner.m_20280_(self);
        if (self.m_5448_() != null && distanceToPlayer < 144.0) {
            cir.setReturnValue(false);
            cir.cancel();
            return;
        }
        if (distanceToPlayer < this.maxDist * this.maxDist) {
            cir.setReturnValue(false);
            cir.cancel();
            return;
        }
        cir.setReturnValue(true);
        cir.cancel();
    }

    @Inject(method = "tick", at = @At("HEAD"), remap = true, cancellable = true)
    private void tick(CallbackInfo ci) {
        var summoner = summon.getSummoner();
        var self = summon.getSelfEntity();
        if (summoner == null) {
            return;
        }
        // The levels are compared by reference, and when they differ the summon is moved with
        // m_5489_. The cast requires the summoner's m_9236_() to be a ServerLevel.
        if (summoner.m_9236_() != self.m_9236_()) {
            self.m_5489_((ServerLevel) summoner.m_9236_());
        }
        self.m_21563_().m_24960_(summoner, 10.0F, self.m_8132_());
        // The counter is pre-decremented and refilled from m_183277_(10), so the branch below runs
        // once per refill rather than every tick.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            // At 144.0 or more the summon teleports instead of pathing; below that, the navigator
            // is sent toward the summoner at followSpeed.
            if (self.m_20280_(summoner) >= 144.0) {
                this.teleportToOwner();
            } else {
                this.navigator.m_5624_(summoner, this.followSpeed);
            }
        }
        // This is reached whenever a summoner exists, so the original tick body runs only when the
        // summoner is null.
        ci.cancel();
    }

    @Unique
    private void teleportToOwner() {
        BlockPos blockpos = summon.getSummoner().m_20183_();
        for(int i = 0; i < 10; ++i) {
            int xOffset = this.randomIntInclusive(-3, 3);
            int yOffset = this.randomIntInclusive(-1, 1);
            int zOffset = this.randomIntInclusive(-3, 3);
            if (this.maybeTeleportTo(blockpos.m_123341_() + xOffset, blockpos.m_123342_() + yOffset, blockpos.m_123343_() + zOffset)) {
                return;
            }
        }

    }
    
    @Unique
    private boolean maybeTeleportTo(int x, int y, int z) {
        // A spot is refused when both its x and z lie within 2.0 of the summoner's m_20185_() and
        // m_20189_() values. For example, with the summoner at x 10.5 and z 4.5, the candidate
        // (12, y, 5) gives 1.5 and 0.5 and is refused.
        if (Math.abs(x - summon.getSummoner().m_20185_()) < 2.0 && Math.abs(z - summon.getSummoner().m_20189_()) < 2.0) {
            return false;
        } else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
            return false;
        } else {
            // The summon is placed at the block's centre, +0.5 on x and z, keeping its current
            // m_146908_() and m_146909_() values. m_26573_ is then called on the navigator before
            // success is reported.
            summon.getSelfEntity().m_7678_(x + 0.5, y, z + 0.5, summon.getSelfEntity().m_146908_(), summon.getSelfEntity().m_146909_());
            this.navigator.m_26573_();
            return true;
        }
    }

    @Unique
    private boolean canTeleportTo(BlockPos pPos) {
        // There are three checks in order: the m_77604_ result at the position must be WALKABLE,
        // the block at m_7495_() must not be a LeavesBlock, and m_45756_ must accept the shifted
        // box.
        BlockPathTypes blockpathtypes = WalkNodeEvaluator.m_77604_(this.world, pPos.m_122032_());
        if (blockpathtypes != BlockPathTypes.WALKABLE) {
            return false;
        } else {
            BlockState blockstate = this.world.m_8055_(pPos.m_7495_());
            if (blockstate.m_60734_() instanceof LeavesBlock) {
                return false;
            } else {
                // This is the offset from the summon's current block to the candidate, so the
                // summon's m_20191_() box is moved by exactly that delta before the final check.
                BlockPos blockpos = pPos.m_121996_(summon.getSelfEntity().m_20183_());
                return this.world.m_45756_(summon.getSelfEntity(), summon.getSelfEntity().m_20191_().m_82338_(blockpos));
            }
        }
    }

    @Unique
    private int randomIntInclusive(int pMin, int pMax) {
        // The bound passed to m_188503_ is pMax - pMin + 1, which is 7 for (-3, 3), and the result
        // is shifted by pMin.
        return summon.getSelfEntity().m_217043_().m_188503_(pMax - pMin + 1) + pMin;
    }

}
