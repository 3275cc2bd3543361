/*
 * Checks, against the booted TestWorld, four behaviours: damage enchantments scale with the
 * enchantment config, player melee hits and attack-damage tooltips grow per enchantment level,
 * Life Mending does nothing, and the one-shot and projectile-damage custom stats count the right
 * hits. Before each test a fresh EnchantmentConfig replaces the live one, and afterwards the saved
 * one goes back, so fields a test writes never reach another test. The helpers build mobs of a
 * chosen MobType, damage sources with a chosen type and attacker, and a sword carrying all three
 * damage enchantments. Hits go through each mob's damage method, and tooltips and stats go through
 * Forge events, so the mod's handlers run as in play.
 */
package com.weltelio.zoompack_overrides_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.weltelio.zoompack_overrides_forge.stats.OneShotStat;
import com.weltelio.zoompack_overrides_forge.stats.ProjectileDamageStat;
import dev.shadowsoffire.apotheosis.ench.enchantments.corrupted.LifeMendingEnchant;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Damage enchantments following the config, and the one-shot and projectile damage stats. */
class EnchantmentsAndStatsTest {
    /**
     * Shared instances; the constructor argument sets which mob type each one targets, and the
     * tests rely on SMITE matching only undead and BANE only arthropods.
     */
    static final DamageEnchantment SHARPNESS = new DamageEnchantment(0);
    static final DamageEnchantment SMITE = new DamageEnchantment(1);
    static final DamageEnchantment BANE = new DamageEnchantment(2);

    /**
     * The config object in place before the test, kept so restoreEnchantmentConfig can reinstate
     * it even though the test changed fields on the replacement.
     */
    private ZoompackOverridesConfig.EnchantmentConfig saved;

    /** Each test gets the enchantment config at its defaults; the booted one is put back after. */
    @BeforeEach
    void defaultEnchantmentConfig() {
        TestWorld.boot();
        saved = ZoompackOverrides.CONFIG.enchantment;
        // Replacing the whole object, not resetting fields, gives every field its declared
        // default; creating the inner class needs the CONFIG instance as its outer object.
        ZoompackOverrides.CONFIG.enchantment = ZoompackOverrides.CONFIG.new EnchantmentConfig();
    }

    @AfterEach
    void restoreEnchantmentConfig() {
        ZoompackOverrides.CONFIG.enchantment = saved;
    }

    /**
     * An anonymous LivingEntity whose overridden m_6336_ returns the given MobType, so each test
     * decides whether Smite or Bane fits the target.
     */
    static LivingEntity mob(MobType type) {
        return new LivingEntity() {
            @Override
            public MobType m_6336_() {
                return type;
            }
        };
    }

    /**
     * Builds a source whose type key is type inside the damage_type registry, with direct as the
     * entity dealing the hit and causing as the one credited; melee uses "player_attack" with the
     * player as both, projectiles use "arrow" with a fresh Entity as direct and the player as
     * causing.
     */
    static DamageSource source(String type, Entity direct, Entity causing) {
        return new DamageSource(new Holder<>(ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation(type))), direct, causing, null);
    }

    /** A sword with Sharpness 2, Smite 1 and Bane of Arthropods 1. */
    static ItemStack sword() {
        ItemStack sword = new ItemStack(new Item(new Item.Properties()));
        sword.m_41663_(SHARPNESS, 2);
        sword.m_41663_(SMITE, 1);
        sword.m_41663_(BANE, 1);
        return sword;
    }

    /**
     * Sets the per-level total-damage multipliers; with (0.1, 0.2, 0.3) and sword(), a mob of
     * another type takes 1 + 2*0.1 = 1.2 times the damage, undead 1.2 + 0.2 = 1.4 and arthropods
     * 1.2 + 0.3 = 1.5.
     */
    static void setMultipliers(float sharpness, float smite, float bane) {
        ZoompackOverrides.CONFIG.enchantment.sharpnessTotalDamageMultiplierPerLevel = sharpness;
        ZoompackOverrides.CONFIG.enchantment.smiteUndeadTotalDamageMultiplierPerLevel = smite;
        ZoompackOverrides.CONFIG.enchantment.baneArthropodsTotalDamageMultiplierPerLevel = bane;
    }

    /**
     * Returns what the custom_stat registry holds under id, so comparing the result with id checks
     * that the stat was registered.
     */
    static ResourceLocation registeredCustomStat(ResourceLocation id) {
        return ForgeRegistry.<ResourceLocation>of(ResourceKey.m_135788_(new ResourceLocation("custom_stat"))).getValue(id);
    }

    /**
     * Reads the player's counter for the custom stat with this id from his stats.
     */
    static int stat(ServerPlayer player, ResourceLocation id) {
        return player.m_8951_().m_13015_(Stats.f_12988_.m_12902_(id));
    }

    @Test
    void damageBonusFollowsTheConfigFactors() {
        // The expected bonuses at these levels depend on the three factors set here; a Smite or
        // Bane bonus against a mob type it does not target stays 0 whatever its factor.
        ZoompackOverrides.CONFIG.enchantment.sharpnessAdditionFactor = 2F;
        ZoompackOverrides.CONFIG.enchantment.smiteUndeadFactor = 0.5F;
        ZoompackOverrides.CONFIG.enchantment.baneArthropodsFactor = 2F;
        assertEquals(4F, SHARPNESS.getDamageBonus(3, MobType.f_21640_));
        assertEquals(3.75F, SMITE.getDamageBonus(3, MobType.f_21641_));
        assertEquals(10F, BANE.getDamageBonus(2, MobType.f_21642_));
        assertEquals(0F, SMITE.getDamageBonus(3, MobType.f_21642_));
        assertEquals(0F, BANE.getDamageBonus(2, MobType.f_21640_));
        // With the config disabled, Sharpness at level 3 gives 3 instead of the 4 it gave with the
        // factor in force.
        ZoompackOverrides.CONFIG.enchantment.enabled = false;
        assertEquals(3F, SHARPNESS.getDamageBonus(3, MobType.f_21640_));
    }

    @Test
    void tooltipRewritesTheLastAttackDamageLine() {
        // The rewritten figure counts every enchantment on the sword whatever the target: 7 * (1 +
        // 2*0.1 + 0.2 + 0.3) = 7 * 1.7 = 11.9, shown with one decimal.
        setMultipliers(0.1F, 0.2F, 0.3F);
        Style style = new Style();
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_("Sword"), Component.m_237113_(" 5 Attack Damage"), Component.m_237113_(" 7 Attack Damage").m_6270_(style)));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(sword(), null, lines));
        // Only the last Attack Damage line is rewritten; the earlier " 5" line stays, and the new
        // line keeps the original line's Style object.
        assertEquals(" 5 Attack Damage", lines.get(1).getString());
        assertEquals(" 11.9 Attack Damage", lines.get(2).getString());
        assertSame(style, lines.get(2).m_7383_());

        // A last line whose number cannot be parsed is left as it was; this post also passes a
        // player where the first passed null.
        List<Component> unparsable = new ArrayList<>(List.of(Component.m_237113_(" 7 Attack Damage"), Component.m_237113_(" x Attack Damage")));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(sword(), TestWorld.player(), unparsable));
        assertEquals(" x Attack Damage", unparsable.get(1).getString());
        ZoompackOverrides.CONFIG.enchantment.enabled = false;
        List<Component> off = new ArrayList<>(List.of(Component.m_237113_(" 7 Attack Damage")));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(sword(), TestWorld.player(), off));
        assertEquals(" 7 Attack Damage", off.get(0).getString());
    }

    @Test
    void playerAttackIsRaisedPerEnchantmentThatFitsTheTarget() {
        setMultipliers(0.1F, 0.2F, 0.3F);
        ServerPlayer player = TestWorld.player();
        player.m_21008_(InteractionHand.MAIN_HAND, sword());
        LivingEntity undead = mob(MobType.f_21641_);
        LivingEntity arthropod = mob(MobType.f_21642_);
        LivingEntity other = mob(MobType.f_21640_);
        // Hits that pass unchanged leave 10 health after 10 damage, so these mobs start at 20:
        // other takes 10*1.2 = 12 and drops to 8, undead takes 10*1.4 = 14 and drops to 6,
        // arthropod takes 10*1.5 = 15 and drops to 5.
        undead.m_6469_(source("player_attack", player, player), 10F);
        arthropod.m_6469_(source("player_attack", player, player), 10F);
        other.m_6469_(source("player_attack", player, player), 10F);
        assertEquals(6F, undead.m_21223_(), 1E-4F);
        assertEquals(5F, arthropod.m_21223_(), 1E-4F);
        assertEquals(8F, other.m_21223_(), 1E-4F);
    }

    @Test
    void otherHitsPassUnchanged() {
        setMultipliers(0.1F, 0.2F, 0.3F);
        ServerPlayer player = TestWorld.player();
        player.m_21008_(InteractionHand.MAIN_HAND, sword());
        LivingEntity zombie = mob(MobType.f_21641_);
        zombie.m_21008_(InteractionHand.MAIN_HAND, sword());
        LivingEntity byArrow = mob(MobType.f_21640_);
        LivingEntity byMob = mob(MobType.f_21640_);
        LivingEntity whenOff = mob(MobType.f_21640_);
        // Three hits keep their 10 damage: an arrow whose direct entity is not the player, a melee
        // hit from a zombie holding the same sword, and a player hit after the config is disabled.
        byArrow.m_6469_(source("arrow", new Entity(), player), 10F);
        byMob.m_6469_(source("player_attack", zombie, zombie), 10F);
        ZoompackOverrides.CONFIG.enchantment.enabled = false;
        whenOff.m_6469_(source("player_attack", player, player), 10F);
        assertEquals(10F, byArrow.m_21223_());
        assertEquals(10F, byMob.m_21223_());
        assertEquals(10F, whenOff.m_21223_());
    }

    @Test
    void lifeMendingIsOff() {
        LifeMendingEnchant lifeMending = new LifeMendingEnchant();
        ServerPlayer player = TestWorld.player();
        ItemStack stack = new ItemStack(new Item(new Item.Properties()));
        stack.m_41663_(lifeMending, 1);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        LivingHealEvent heal = new LivingHealEvent(player, 4F);
        // The enchantment is not offered at the enchanting table, and neither the event handler
        // nor the per-stack call changes the heal; lifeMend(heal, stack) returns false and the
        // amount stays 4.
        assertFalse(lifeMending.canApplyAtEnchantingTable(stack));
        lifeMending.lifeMend(heal);
        assertFalse(lifeMending.lifeMend(heal, stack));
        assertEquals(4F, heal.getAmount());
    }

    @Test
    void oneShotKillsOfFullHealthTargetsCount() {
        ResourceLocation id = OneShotStat.ONE_SHOT_STAT;
        assertEquals(id, registeredCustomStat(id));
        ServerPlayer player = TestWorld.player();
        // Mobs start at 20 health, so 20 from the player's melee hit and 25 from the player's
        // arrow both kill at full health, and each counts once.
        mob(MobType.f_21640_).m_6469_(source("player_attack", player, player), 20F);
        mob(MobType.f_21640_).m_6469_(source("arrow", new Entity(), player), 25F);
        assertEquals(2, stat(player, id));

        // None of these add to the count of 2: the first mob took 1 generic damage before the
        // killing 20, 19 damage does not kill, and a kill credited to a zombie is not the
        // player's.
        LivingEntity hurt = mob(MobType.f_21640_);
        hurt.m_6469_(source("generic", null, null), 1F);
        hurt.m_6469_(source("player_attack", player, player), 20F);
        mob(MobType.f_21640_).m_6469_(source("player_attack", player, player), 19F);
        LivingEntity zombie = mob(MobType.f_21641_);
        mob(MobType.f_21640_).m_6469_(source("player_attack", zombie, zombie), 20F);
        assertEquals(2, stat(player, id));
    }

    @Test
    void projectileDamageAddsUpRounded() {
        ResourceLocation id = ProjectileDamageStat.PROJECTILE_DAMAGE_STAT;
        assertEquals(id, registeredCustomStat(id));
        ServerPlayer player = TestWorld.player();
        // The player's 7.6 arrow damage is added rounded to 8, and the 5 melee damage does not
        // count as projectile damage.
        mob(MobType.f_21640_).m_6469_(source("arrow", new Entity(), player), 7.6F);
        mob(MobType.f_21640_).m_6469_(source("player_attack", player, player), 5F);
        assertEquals(8, stat(player, id));
    }
}
