/*
 * Exercises the mod's attribute, PMMO and compatibility hooks by booting a TestWorld once,
 * building players, events and items directly, and posting events on the Forge bus to check the
 * amounts and states that come back. Shared helpers register test items in the attrtest namespace,
 * look up the mod's attributes, write skill levels into PMMO's Core data and fire hurt and XP
 * events with fixed amounts of 4 and 15. Tests that change ZoompackOverrides.CONFIG or PMMO Config
 * restore it in finally blocks, because those values are static and shared by every later test.
 */
package com.weltelio.zoompack_overrides_forge;

import static net.minecraft.world.entity.ai.attributes.Attributes.f_22286_;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.weltelio.zoompack_overrides_forge.apoli.ApoliHooks;
import com.weltelio.zoompack_overrides_forge.apoli.PmmoSkillComparisonConfiguration;
import com.weltelio.zoompack_overrides_forge.attributes.Attributes;
import com.weltelio.zoompack_overrides_forge.effects.Effects;
import harmonised.pmmo.api.enums.ReqType;
import harmonised.pmmo.api.events.XpEvent;
import harmonised.pmmo.config.Config;
import harmonised.pmmo.core.Core;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.hardcorerevival.capability.HardcoreRevivalData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContainer;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContext;
import net.p3pp3rf1y.sophisticatedbackpacks.network.BackpackOpenMessage;
import net.p3pp3rf1y.sophisticatedcore.upgrades.feeding.FeedingUpgradeWrapper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class AttributesAndPmmoTest {
    /**
     * Registered during class initialisation; BACKPACK's id attrtest:backpack is the one the
     * backpacks test puts a requirement on.
     */
    static final Item KNUCKLES = item("knuckles");
    static final Item STICK = item("stick");
    static final Item BACKPACK = item("backpack");

    @BeforeAll
    static void boot() {
        // Runs once before any test, so all tests share the same booted world and registries.
        TestWorld.boot();
    }

    /**
     * Registers a bare item as attrtest:<name> in the Forge item registry and returns it, so
     * requirement maps can address it by that id.
     */
    static Item item(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("attrtest", name), item);
        return item;
    }

    static AttributeInstance attribute(Player player, RegistryObject<Attribute> attribute) {
        return player.m_21051_(attribute.get());
    }

    /**
     * Finds the PMMO multiplier for a skill by its position in the configured skill list, so
     * PMMO_ATTRIBUTES must follow that list's order; a skill missing from the list gives index -1
     * and List.get throws.
     */
    static AttributeInstance multiplier(Player player, String skill) {
        return attribute(player, Attributes.PMMO_ATTRIBUTES.get(ZoompackOverrides.CONFIG.pmmo.skills.indexOf(skill)));
    }

    /**
     * Writes the level straight into PMMO's data under the player's UUID, without awarding any XP.
     */
    static void setLevel(Player player, String skill, int level) {
        Core.get(player.m_9236_()).getData().setPlayerSkillLevel(skill, player.m_20148_(), level);
    }

    /**
     * Posts a 4-damage hurt event against a fresh LivingEntity and returns the amount left after
     * every listener ran; a null attacker uses the generic source with no entity, otherwise the
     * player is both the direct and the causing entity.
     */
    static float hurt(Player attacker) {
        DamageSource generic = TestWorld.overworld().m_269111_().m_269425_();
        LivingHurtEvent event = new LivingHurtEvent(new LivingEntity(), attacker == null ? generic : new DamageSource(generic.m_269150_(), attacker, attacker, null), 4);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    /**
     * Posts a 15-XP award event for the skill and returns the event itself so callers can read
     * amountAwarded and the cancelled flag.
     */
    static XpEvent award(ServerPlayer player, String skill) {
        XpEvent event = new XpEvent(player, skill, 15);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void playerAttributes() {
        ServerPlayer player = TestWorld.player();
        // A fresh player starts at 0 in the three additive attributes and at 1 in every PMMO
        // multiplier, so multipliers are neutral until something changes them.
        assertEquals(0, attribute(player, Attributes.FISHERMAN_LUCK).m_22135_());
        assertEquals(0, attribute(player, Attributes.LURE_SPEED).m_22135_());
        assertEquals(0, attribute(player, Attributes.UNARMED_DAMAGE).m_22135_());
        for (RegistryObject<Attribute> multiplier : Attributes.PMMO_ATTRIBUTES)
            assertEquals(1, attribute(player, multiplier).m_22135_());
    }

    @Test
    void unarmedDamage() {
        ServerPlayer player = TestWorld.player();
        // With 3 unarmed damage, an empty hand turns the 4-damage hit into 4 + 3 = 7.
        attribute(player, Attributes.UNARMED_DAMAGE).m_22100_(3);
        assertEquals(7, hurt(player));
        // Knuckles still count as unarmed, so the bonus stays at 7.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(KNUCKLES));
        assertEquals(7, hurt(player));
        // Here the direct entity is a plain Entity and the player is only the causing one, as with
        // a projectile, and the bonus is not added.
        LivingHurtEvent shot = new LivingHurtEvent(new LivingEntity(), new DamageSource(TestWorld.overworld().m_269111_().m_269425_().m_269150_(), new Entity(), player, null), 4);
        MinecraftForge.EVENT_BUS.post(shot);
        assertEquals(4, shot.getAmount());
        // Any other held item, such as the stick, removes the bonus, and so does a hit with no
        // attacker.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(STICK));
        assertEquals(4, hurt(player));
        assertEquals(4, hurt(null));
    }

    @Test
    void fishingLuck() {
        ServerPlayer player = TestWorld.player();
        // Fisherman luck 1, the second luck attribute at 2 and a hook built with 3 and 0 are
        // expected to add up to a loot luck of (60 + 90 + 20) / 100 = 1.7.
        attribute(player, Attributes.FISHERMAN_LUCK).m_22100_(1);
        player.m_21051_(f_22286_).m_22100_(2);
        FishingHook hook = new FishingHook(player, TestWorld.overworld(), 3, 0);
        hook.retrieve(new ItemStack(STICK));
        assertEquals((60 + 90 + 20) / 100F, hook.lootParams.m_287244_(), 1e-6);
    }

    @Test
    void lureSpeed() {
        ServerPlayer player = TestWorld.player();
        // A lure speed of 1.6 is expected to reach the hook spawned by using the rod as the whole
        // number 2.
        attribute(player, Attributes.LURE_SPEED).m_22100_(1.6);
        ServerLevel level = new ServerLevel(Loader.server, Level.f_46428_);
        new FishingRodItem(new Item.Properties()).use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(2, level.m_45976_(FishingHook.class, player.m_20191_()).get(0).lureSpeed());
    }

    @Test
    void projectileDamageCap() {
        // Only the attribute with the projectile-damage description id gets its maximum raised
        // from 1024 to 9.999999E06, so 5000 is kept; an attribute with any other id still clamps
        // 5000 to 1024.
        RangedAttribute projectile = new RangedAttribute("attribute.name.projectile_damage.generic", 0, 0, 1024);
        assertEquals(9.999999E06, projectile.getMaxValue());
        assertEquals(5000, projectile.m_6740_(5000));
        assertEquals(1024, new RangedAttribute("attribute.name.other", 0, 0, 1024).m_6740_(5000));
    }

    @Test
    void skillXpEffect() {
        ServerPlayer player = TestWorld.player();
        // The effect list is indexed by the same configured skill order as the multiplier
        // attributes.
        MobEffect effect = Effects.PMMO_EFFECTS.get(ZoompackOverrides.CONFIG.pmmo.skills.indexOf("mining")).get();
        // Amplifier 1 is expected to lift the mining multiplier to 1.4, and removing the effect
        // brings it back to 1.
        player.m_7292_(new MobEffectInstance(effect, 200, 1));
        assertEquals(1.4, multiplier(player, "mining").m_22135_(), 1e-9);
        player.m_21195_(effect);
        assertEquals(1, multiplier(player, "mining").m_22135_());
    }

    @Test
    void xpMultiplier() {
        ServerPlayer player = TestWorld.player();
        // A 1.5 mining multiplier turns 15 XP into 22.5, asserted as 22, so the result is rounded
        // down; a skill with no multiplier keeps the plain 15.
        multiplier(player, "mining").m_22100_(1.5);
        assertEquals(22, award(player, "mining").amountAwarded);
        assertEquals(15, award(player, "notaskill").amountAwarded);
        // With PMMO handling switched off the multiplier is not applied; the finally block
        // restores the flag even when the assertion fails, since CONFIG is shared by all tests.
        ZoompackOverrides.CONFIG.pmmo.enabled = false;
        try {
            assertEquals(15, award(player, "mining").amountAwarded);
        } finally {
            ZoompackOverrides.CONFIG.pmmo.enabled = true;
        }
        // A knocked-out player's award is cancelled and its amount is set to 0.
        Balm.getProviders().getProvider(player, HardcoreRevivalData.class).setKnockedOut(true);
        XpEvent downed = award(player, "mining");
        assertTrue(downed.isCanceled());
        assertEquals(0, downed.amountAwarded);
    }

    @Test
    void apoliCondition() {
        // The condition must be registered as <modid>:pmmo_skill in Apoli's entity condition
        // registry and be that very object.
        assertSame(ApoliHooks.PMMO_SKILL.get(), ForgeRegistry.of(ApoliRegistries.ENTITY_CONDITION_KEY).getValue(new ResourceLocation(ZoompackOverrides.MODID, "pmmo_skill")));
        // Decodes mining >= 5: level 4 fails, level 5 passes, and an entity that is not a player
        // fails.
        PmmoSkillComparisonConfiguration config = ApoliHooks.PMMO_SKILL.get().getCodec().decode(JsonParser.parseString("{\"skill\": \"mining\", \"comparison\": \">=\", \"compare_to\": 5}"));
        ServerPlayer player = TestWorld.player();
        setLevel(player, "mining", 4);
        assertFalse(ApoliHooks.PMMO_SKILL.get().check(config, player));
        setLevel(player, "mining", 5);
        assertTrue(ApoliHooks.PMMO_SKILL.get().check(config, player));
        assertFalse(ApoliHooks.PMMO_SKILL.get().check(config, new LivingEntity()));
        // A configuration without a skill is rejected with IllegalArgumentException at decode
        // time.
        assertThrows(IllegalArgumentException.class, () -> ApoliHooks.PMMO_SKILL.get().getCodec().decode(JsonParser.parseString("{\"comparison\": \">=\", \"compare_to\": 5}")));
    }

    @Test
    void partyXp() {
        // Saves the four PMMO config values so the finally block can put them back after the test
        // replaces them.
        Map<String, Double> modifiers = Config.SKILL_MODIFIERS.get();
        double global = Config.GLOBAL_MODIFIER.get();
        double bonus = Config.PARTY_BONUS.get();
        Map<String, Map<String, Double>> groups = Config.SKILL_GROUPS.get();
        Config.SKILL_MODIFIERS.set(Map.of("combat", 2.0));
        Config.GLOBAL_MODIFIER.set(1.5);
        Config.PARTY_BONUS.set(1.2);
        Config.SKILL_GROUPS.set(Map.of("fightgroup", Map.of("combat", 0.5, "swordsmanship", 0.5)));
        try {
            ServerPlayer lone = TestWorld.player();
            Core core = Core.get(lone.m_9236_());
            var data = core.getData();
            // One player gets 100 group XP split 0.5 and 0.5, so 50 per skill; the asserted 100
            // and 75 fit combat using its own 2.0 modifier in place of the global one (50 × 2) and
            // swordsmanship using the global 1.5 (50 × 1.5).
            core.awardXP(List.of(lone), new HashMap<>(Map.of("fightgroup", 100L)));
            assertEquals(100, data.getXpRaw(lone.m_20148_(), "combat"));
            assertEquals(75, data.getXpRaw(lone.m_20148_(), "swordsmanship"));

            ServerPlayer high = TestWorld.player();
            ServerPlayer fresh = TestWorld.player();
            ServerPlayer dead = TestWorld.player();
            FakePlayer fake = new FakePlayer();
            setLevel(high, "mining", 3);
            // Killed by 100 generic damage before the award.
            dead.m_6469_(TestWorld.overworld().m_269111_().m_269425_(), 100);
            // The results fit 100 × 1.5 global × 1.2 party bonus = 180 shared 3 to 1, giving 135
            // to the level-3 player and 45 to the fresh one, while the dead player and the fake
            // player get nothing.
            core.awardXP(List.of(high, fresh, dead, fake), new HashMap<>(Map.of("mining", 100L)));
            assertEquals(135, data.getXpRaw(high.m_20148_(), "mining"));
            assertEquals(45, data.getXpRaw(fresh.m_20148_(), "mining"));
            assertEquals(0, data.getXpRaw(dead.m_20148_(), "mining"));
            assertEquals(0, data.getXpRaw(fake.m_20148_(), "mining"));
        } finally {
            Config.SKILL_MODIFIERS.set(modifiers);
            Config.GLOBAL_MODIFIER.set(global);
            Config.PARTY_BONUS.set(bonus);
            Config.SKILL_GROUPS.set(groups);
        }
    }

    @Test
    void carts() {
        Core core = Core.get(TestWorld.overworld());
        // Each id gets a registered entity type and a farming 5 use requirement, but only
        // attrtest:wagon is expected to keep it; the three astikorcarts entities report an empty
        // requirement map.
        for (String id : List.of("astikorcarts:animal_cart", "astikorcarts:supply_cart", "astikorcarts:plow", "attrtest:wagon")) {
            EntityType<Entity> type = new EntityType<>();
            ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
            core.setReqMap(ReqType.USE, new ResourceLocation(id), Map.of("farming", 5));
            Map<String, Integer> req = core.getReqMap(ReqType.USE, new Entity(type, TestWorld.overworld()));
            assertEquals(id.equals("attrtest:wagon") ? Map.of("farming", 5) : Map.of(), req);
        }
    }

    @Test
    void backpacks() {
        // Using attrtest:backpack needs endurance 5.
        Core.get(TestWorld.overworld()).setReqMap(ReqType.USE, new ResourceLocation("attrtest", "backpack"), Map.of("endurance", 5));
        ServerPlayer player = TestWorld.player();
        player.m_150109_().m_36054_(new ItemStack(BACKPACK));
        BackpackContext context = new BackpackContext.Item("main", "", 0);
        // Below level 5 no container opens and the player gets one message; at level 5 the same
        // request opens a BackpackContainer.
        BackpackOpenMessage.openBackpack(player, context);
        assertNull(player.f_36096_);
        assertEquals(1, player.getMessages().size());
        setLevel(player, "endurance", 5);
        BackpackOpenMessage.openBackpack(player, context);
        assertTrue(player.f_36096_ instanceof BackpackContainer);

        ServerPlayer other = TestWorld.player();
        ItemStack permitted = new ItemStack(STICK);
        other.m_150109_().m_36054_(new ItemStack(BACKPACK));
        other.m_150109_().m_36054_(permitted);
        other.m_150109_().m_36054_(new ItemStack(KNUCKLES));
        // The gated backpack yields one message, and the container that opens is backed by the
        // next stack, permitted, not by the knuckles after it.
        BackpackOpenMessage.findAndOpenFirstBackpack(other);
        assertEquals(1, other.getMessages().size());
        assertSame(permitted, ((BackpackContainer) other.f_36096_).getBackpackContext().getBackpackWrapper(other).getBackpack());
    }

    @Test
    void feedingUpgrade() {
        ServerPlayer player = TestWorld.player();
        // A food item restoring 4 is the only stack in the upgrade's storage.
        ItemStack food = new ItemStack(new Item(new Item.Properties().m_41489_(new FoodProperties(false, 4))));
        FeedingUpgradeWrapper upgrade = new FeedingUpgradeWrapper();
        upgrade.storage.add(food);
        // While the player is not hungry nothing is eaten and false is returned; at food level 12
        // the stack is eaten, giving 12 + 4 = 16 and leaving a count of 0.
        assertFalse(upgrade.feedPlayerAndGetHungry(player, player.m_9236_()));
        assertEquals(1, food.m_41613_());
        player.m_36324_().m_38705_(12);
        assertTrue(upgrade.feedPlayerAndGetHungry(player, player.m_9236_()));
        assertEquals(16, player.m_36324_().m_38702_());
        assertEquals(0, food.m_41613_());

        // Storage that throws still makes the call return true at food level 12, instead of
        // passing the exception on.
        FeedingUpgradeWrapper failing = new FeedingUpgradeWrapper() {
            @Override
            protected boolean tryFeedingFoodFromStorage(Level world, int hungerLevel, Player player) {
                throw new IllegalStateException("storage gone");
            }
        };
        player.m_36324_().m_38705_(12);
        assertTrue(failing.feedPlayerAndGetHungry(player, player.m_9236_()));
    }
}
