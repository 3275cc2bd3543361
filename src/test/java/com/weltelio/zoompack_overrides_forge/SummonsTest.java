/*
 * Checks that summoned zombies, skeletons and wither skeletons given an owner register their
 * target and movement goals at fixed priorities, move to their owner's level, pick targets when
 * the owner hurts or is hurt, follow and teleport to the owner, and spare summons of the same
 * owner while their hits still earn the owner combat XP. Helpers build a new ServerLevel, an owned
 * zombie, a damage source for one attacker, and read goal selectors and private fields by
 * reflection. Goals are driven by calling their m_8036_, m_8045_, m_8056_ and m_8037_ methods
 * directly rather than by ticking the mob.
 */
package com.weltelio.zoompack_overrides_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltelio.zoompack_overrides_forge.medievalorigins.OwnerHurtByTargetGoal;
import dev.muon.medievalorigins.entity.IFollowingSummon;
import dev.muon.medievalorigins.entity.SummonedSkeleton;
import dev.muon.medievalorigins.entity.SummonedWitherSkeleton;
import dev.muon.medievalorigins.entity.SummonedZombie;
import dev.muon.medievalorigins.entity.goal.FollowSummonerGoal;
import harmonised.pmmo.core.Core;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import org.junit.jupiter.api.Test;
import standin.Loader;

/** Medieval Origins summons: their goals, their owner's level, targets, following and friendly fire. */
class SummonsTest {
    /**
     * The loader is booted first because the level is built on Loader.server; each call gives a
     * new level, distinct from the overworld, that tests use as the place an owner moves to.
     */
    static ServerLevel level() {
        TestWorld.boot();
        return new ServerLevel(Loader.server, Level.f_46428_);
    }

    /**
     * Passes null as the first constructor argument and sets the owner afterwards, so the returned
     * zombie's goals can already see that owner.
     */
    static SummonedZombie summon(LivingEntity owner, Level level) {
        SummonedZombie summon = new SummonedZombie(null, level);
        summon.setOwner(owner);
        return summon;
    }

    /**
     * The attacker is passed as both entities of the source, with no position, so any check on
     * either entity sees the same attacker.
     */
    static DamageSource by(Entity attacker) {
        return new DamageSource(TestWorld.overworld().m_269111_().m_269425_().m_269150_(), attacker, attacker, null);
    }

    /**
     * Inverts the selector's goal-to-priority map into priority-to-goal; if two goals shared a
     * priority, only the one visited last would be kept.
     */
    static Map<Integer, Goal> byPriority(GoalSelector selector) {
        Map<Integer, Goal> goals = new HashMap<>();
        selector.goals.forEach((goal, priority) -> goals.put(priority, goal));
        return goals;
    }

    /**
     * Walks up from the runtime class until some superclass declares the field; a name declared
     * nowhere ends in a NullPointerException once getSuperclass returns null past Object.
     */
    static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void summonsRegisterTheirOwnGoals() throws Exception {
        Level level = TestWorld.overworld();
        for (Mob summon : List.of(new SummonedZombie(null, level), new SummonedSkeleton(null, level), new SummonedWitherSkeleton(null, level))) {
            boolean zombie = summon instanceof SummonedZombie;
            Map<Integer, Goal> targets = byPriority(summon.f_21346_);
            Map<Integer, Goal> goals = byPriority(summon.f_21345_);
            assertEquals(4, summon.f_21346_.goals.size());
            assertInstanceOf(IFollowingSummon.CopyOwnerTargetGoal.class, targets.get(1));
            assertInstanceOf(HurtByTargetGoal.class, targets.get(2));
            assertInstanceOf(OwnerHurtByTargetGoal.class, targets.get(3));
            // The priority-4 target goal differs by kind: a zombie uses 5 and must see its target,
            // while both skeletons use 10 and need not.
            assertEquals(zombie ? 5 : 10, field(targets.get(4), "randomInterval"));
            assertEquals(zombie, field(targets.get(4), "mustSee"));
            // The unchecked cast of the reflected predicate is why the method suppresses unchecked
            // warnings.
            Predicate<LivingEntity> hostile = (Predicate<LivingEntity>) field(targets.get(4), "targetPredicate");
            assertTrue(hostile.test(new Zombie(null, level)));
            assertFalse(hostile.test(new Creeper()) || hostile.test(new ServerPlayer()));
            // A zombie has five goals with a MeleeAttackGoal at priority 0; a skeleton has four,
            // so goals.get(0) is null, the instanceof gives false and matches zombie == false.
            assertEquals(zombie ? 5 : 4, summon.f_21345_.goals.size());
            assertEquals(zombie, goals.get(0) instanceof MeleeAttackGoal);
            assertInstanceOf(FollowSummonerGoal.class, goals.get(1));
            assertInstanceOf(WaterAvoidingRandomStrollGoal.class, goals.get(2));
            assertEquals(Player.class, field(goals.get(3), "lookAtType"));
            assertEquals(Mob.class, field(goals.get(4), "lookAtType"));
        }
    }

    @Test
    void summonsMoveToTheirOwnersLevelAndOutliveTheirOwnerWhoseLevelStillHearsOfBoth() {
        ServerPlayer owner = new ServerPlayer();
        List<Object> heard = new ArrayList<>();
        owner.m_141960_(new EntityInLevelCallback() {
            // Records the owner's level at the moment this callback runs, so it only equals other
            // if it runs after the level has changed.
            public void m_142044_() {
                heard.add(owner.m_9236_());
            }

            public void m_142472_(Entity.RemovalReason reason) {
                heard.add(reason);
            }
        });
        Level overworld = TestWorld.overworld();
        // Only the third summon gets its owner through summon(), which makes zombies; the two
        // skeletons get theirs just below.
        List<Entity> summons = List.of(new SummonedSkeleton(null, overworld), new SummonedWitherSkeleton(null, overworld), summon(owner, overworld));
        ((SummonedSkeleton) summons.get(0)).setOwner(owner);
        ((SummonedWitherSkeleton) summons.get(1)).setOwner(owner);
        ServerLevel other = level();
        owner.m_5489_(other);
        owner.m_142687_(Entity.RemovalReason.KILLED);
        // Exactly two events in this order show the owner's own callback still hears both the
        // level change and the removal with summons attached.
        assertEquals(List.of(other, Entity.RemovalReason.KILLED), heard);
        summons.forEach(summon -> assertSame(other, summon.m_9236_()));
    }

    @Test
    void summonTakesOnWhatItsSummonerLastHurt() {
        Level level = TestWorld.overworld();
        ServerPlayer owner = new ServerPlayer();
        SummonedZombie summon = summon(owner, level);
        // Priority 1 is the CopyOwnerTargetGoal checked in summonsRegisterTheirOwnGoals.
        Goal goal = byPriority(summon.f_21346_).get(1);
        // The summon itself, its owner and a sibling of the same owner are hurt by the owner, and
        // none of them may become a target.
        for (LivingEntity excluded : List.of(summon, owner, summon(owner, level))) {
            excluded.m_6469_(by(owner), 1);
            assertFalse(goal.m_8036_());
        }
        // A plain zombie and another player's summon each become the target once the owner hurts
        // them; the second replaces the first.
        for (LivingEntity target : List.of(new Zombie(null, level), summon(new ServerPlayer(), level))) {
            target.m_6469_(by(owner), 1);
            assertTrue(goal.m_8036_());
            goal.m_8056_();
            assertSame(target, summon.m_5448_());
        }
    }

    @Test
    void summonAvengesItsSummoner() {
        Level level = TestWorld.overworld();
        ServerPlayer owner = new ServerPlayer();
        SummonedZombie summon = summon(owner, level);
        Goal goal = byPriority(summon.f_21346_).get(3);
        for (LivingEntity excluded : List.of(summon, owner, summon(owner, level))) {
            // f_19797_ goes up by one before every hit, so no two hits are recorded at the same
            // value of it.
            owner.f_19797_++;
            owner.m_6469_(by(excluded), 1);
            assertFalse(goal.m_8036_());
        }
        for (LivingEntity attacker : List.of(new Zombie(null, level), summon(new ServerPlayer(), level))) {
            owner.f_19797_++;
            owner.m_6469_(by(attacker), 1);
            assertTrue(goal.m_8036_());
            goal.m_8056_();
            assertSame(attacker, summon.m_5448_());
            // After m_8056_ has taken the attacker, the same hit no longer makes m_8036_ true.
            assertFalse(goal.m_8036_());
        }
    }

    @Test
    void summonHitsBackButNeverAtItsSummonerOrItsKind() {
        Level level = TestWorld.overworld();
        ServerPlayer owner = new ServerPlayer();
        SummonedSkeleton summon = new SummonedSkeleton(null, level);
        summon.setOwner(owner);
        SummonedSkeleton strangers = new SummonedSkeleton(null, level);
        strangers.setOwner(new ServerPlayer());
        Goal goal = byPriority(summon.f_21346_).get(2);
        Zombie zombie = new Zombie(null, level);
        for (LivingEntity attacker : List.of(owner, strangers, zombie)) {
            summon.f_19797_++;
            summon.m_6469_(by(attacker), 1);
            // Only the zombie's hit makes the goal usable; the owner and a skeleton of another
            // owner are both ignored.
            assertEquals(attacker == zombie, goal.m_8036_());
        }
        // The goal is started after the loop, so the last hitter, the zombie, becomes the target.
        goal.m_8056_();
        assertSame(zombie, summon.m_5448_());
    }

    @Test
    void summonFollowsItsSummoner() {
        ServerLevel level = level();
        ServerPlayer owner = new ServerPlayer();
        owner.m_284535_(level);
        SummonedZombie summon = summon(owner, level);
        Goal goal = byPriority(summon.f_21345_).get(1);
        summon.m_7678_(5, 0, 0, 0, 0);
        // At a distance of 5 the goal neither starts nor continues; at 10 it does both.
        assertFalse(goal.m_8036_() || goal.m_8045_());
        summon.m_7678_(10, 0, 0, 0, 0);
        assertTrue(goal.m_8036_() && goal.m_8045_());
        summon.m_6710_(new Zombie(null, level));
        // Once the summon has a target, 10 is no longer far enough but 13 is, so having a target
        // widens the distance the goal allows.
        assertFalse(goal.m_8036_() || goal.m_8045_());
        summon.m_7678_(13, 0, 0, 0, 0);
        assertTrue(goal.m_8036_() && goal.m_8045_());

        summon.m_7678_(10, 0, 0, 0, 0);
        ServerLevel other = level();
        owner.m_284535_(other);
        // One m_8037_ after the owner changes level moves the summon into that level and aims both
        // its look and its path at the owner.
        goal.m_8037_();
        assertSame(other, summon.m_9236_());
        assertSame(owner, summon.m_21563_().getLookAt());
        assertSame(owner, summon.m_21573_().getDestination());
        summon.m_21573_().m_26573_();
        // After m_26573_ the destination stays null for nine calls and is set again on the tenth,
        // so the path to the owner is reissued every tenth call.
        for (int i = 0; i < 9; i++) goal.m_8037_();
        assertNull(summon.m_21573_().getDestination());
        goal.m_8037_();
        assertSame(owner, summon.m_21573_().getDestination());

        // A summon with no owner never starts following.
        assertFalse(byPriority(new SummonedZombie(null, level).f_21345_).get(1).m_8036_());
    }

    @Test
    void farSummonTeleportsToAFreeWalkableSpotNearItsSummoner() {
        ServerLevel level = level();
        BlockState stone = new BlockState(new Block());
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                // The floor at y -1 is stone in the 3×3 square under the owner and at (3,3) and
                // (-3,-3), where x == z and |x| == 3; every other cell is leaves.
                boolean ground = Math.max(Math.abs(x), Math.abs(z)) < 2 || x == z && Math.abs(x) == 3;
                level.m_46597_(new BlockPos(x, -1, z), ground ? stone : new BlockState(new LeavesBlock()));
            }
        }
        // Stone at head height over (-3,-3) fills that spot, leaving (3,3) as the only stone cell
        // outside the centre square, and the test expects the summon never to land in that centre
        // square.
        level.m_46597_(new BlockPos(-3, 1, -3), stone);
        ServerPlayer owner = new ServerPlayer();
        owner.m_284535_(level);
        SummonedZombie summon = summon(owner, level);
        summon.m_7678_(20.5, 0, 0.5, 0, 0);
        summon.m_21573_().m_5624_(owner, 1.0);
        Goal goal = byPriority(summon.f_21345_).get(1);
        // Spot choice is repeated up to 20000 times because it can fail many times before the
        // summon leaves x 20.5.
        for (int i = 0; i < 20000 && summon.m_20185_() == 20.5; i++) goal.m_8037_();
        // It lands at the centre of cell (3,3), on top of the floor, with its old path dropped.
        assertEquals(3.5, summon.m_20185_());
        assertEquals(3.5, summon.m_20189_());
        assertEquals(0, summon.m_20186_());
        assertNull(summon.m_21573_().getDestination());
    }

    @Test
    void summonsSpareEachOtherAndTheirHitsCountForTheSummoner() {
        Level level = TestWorld.overworld();
        ServerPlayer owner = TestWorld.player();
        SummonedZombie summon = summon(owner, level);
        SummonedZombie sibling = summon(owner, level);
        SummonedZombie stranger = summon(new ServerPlayer(), level);
        var data = Core.get(level).getData();
        // A sibling hit for 4 keeps its full 20 health, yet the owner's raw combat XP still
        // reaches 4.
        sibling.m_6469_(by(summon), 4);
        assertEquals(20, sibling.m_21223_());
        assertEquals(4, data.getXpRaw(owner.m_20148_(), "combat"));
        // A summon of another owner does take the 4 damage (20 to 16), and the owner's combat XP
        // rises from 4 to 8.
        stranger.m_6469_(by(summon), 4);
        assertEquals(16, stranger.m_21223_());
        assertEquals(8, data.getXpRaw(owner.m_20148_(), "combat"));
    }
}
