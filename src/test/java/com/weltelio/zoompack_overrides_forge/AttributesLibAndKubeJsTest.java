/*
 * Checks Attributes Lib behaviour as changed by the mod and the KubeJS item types it registers.
 * The armor test hits a 20-armor, 2-toughness target with and without an attacker that has
 * penetration. The screen tests build a player with ten test attributes, add dynamic and hidden
 * ids to shared config for the length of each run, and compare listed keys, scroll start and drawn
 * strings. The remaining tests build shield, bow, crossbow and gloves items through
 * RegistryInfo.ITEM.types and check stacking, repair and attribute modifiers.
 */
package com.weltelio.zoompack_overrides_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.obscuria.obscureapi.registry.ObscureAPIAttributes;
import com.weltelio.zoompack_overrides_forge.kubeJS.GlovesItemBuilder;
import com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries.KjsBowItem;
import com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries.KjsCrossbowItem;
import com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries.KjsGlovesItem;
import com.weltelio.zoompack_overrides_forge.kubeJS.intermediaries.KjsShieldItem;
import dev.latvian.mods.kubejs.item.custom.HandheldItemBuilder;
import dev.latvian.mods.kubejs.registry.RegistryInfo;
import dev.shadowsoffire.attributeslib.ALConfig;
import dev.shadowsoffire.attributeslib.client.AttributesGui;
import dev.shadowsoffire.attributeslib.impl.BooleanAttribute;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.SlotContext;

/** Attributes Lib's armor rule, attributes screen and modifier sources, and the KubeJS item types. */
class AttributesLibAndKubeJsTest {
    /**
     * Ids treated as dynamic attributes during the screen tests; the letter after test: fixes each
     * one's place in the sorted list.
     */
    static final List<String> DYNAMIC = List.of("test:a_dyn_up", "test:b_dyn_down", "test:c_dyn_base", "test:h_dyn_zero");
    /**
     * Added to Attributes Lib's hidden set, so this attribute is expected to be absent from both
     * listings even though it has a modifier.
     */
    static final ResourceLocation HIDDEN = new ResourceLocation("test:i_hidden");

    /** The attributes screen at the given settings, refreshed. */
    static class Screen extends AttributesGui {
        /**
         * The two settings are assigned before refreshData so the rebuilt list and startIndex
         * reflect them.
         */
        Screen(Player player, boolean hide, float scroll) {
            super(player, new Font());
            hideUnchanged = hide;
            scrollOffset = scroll;
            refreshData();
        }

        int start() {
            return startIndex;
        }

        /**
         * Registry ids of the listed attribute instances, in display order.
         */
        List<String> keys() {
            return data.stream().map(i -> ForgeRegistries.ATTRIBUTES.getKey(i.m_22099_()).toString()).toList();
        }
    }

    /**
     * Registers the attribute under id, adds it to the entity's attribute map, sets base, and adds
     * one ADDITION modifier with a random UUID for each extra amount.
     */
    static AttributeInstance give(LivingEntity entity, String id, Attribute attribute, double base, double... adds) {
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(id), attribute);
        AttributeInstance inst = entity.m_21204_().add(attribute);
        inst.m_22100_(base);
        for (double add : adds) inst.m_22118_(modifier("add", add, Operation.ADDITION));
        return inst;
    }

    static AttributeModifier modifier(String name, double amount, Operation op) {
        return new AttributeModifier(UUID.randomUUID(), name, amount, op);
    }

    static Attribute plain() {
        // An attribute with no range and a NaN default, used for the dynamic entries.
        return new Attribute("test", Double.NaN) {};
    }

    /** A player carrying the screen's test attributes; with hideUnchanged a to g are listed. */
    static Player screenPlayer() {
        Player player = TestWorld.player();
        // a_dyn_up carries an addition, a base multiply and a total multiply, so its shown value
        // depends on all three operations.
        AttributeInstance up = give(player, "test:a_dyn_up", plain(), 2, 1);
        up.m_22118_(modifier("mb", 0.5, Operation.MULTIPLY_BASE));
        up.m_22118_(modifier("mt", 1, Operation.MULTIPLY_TOTAL));
        // b_dyn_down has a NaN base and a -2 addition, and is drawn as -2 in red.
        give(player, "test:b_dyn_down", plain(), Double.NaN, -2);
        give(player, "test:c_dyn_base", plain(), 5);
        give(player, "test:d_ranged_up", new RangedAttribute("test", 1, -9, 9), 1, 2);
        give(player, "test:e_ranged_down", new RangedAttribute("test", 1, -9, 9), 1, -0.5);
        give(player, "test:f_bool_on", new BooleanAttribute("test", false), 0, 1);
        give(player, "test:g_wide", new RangedAttribute("test", 0, 0, 999), 0, 123.45);
        // h_dyn_zero is listed only while unchanged attributes are shown.
        give(player, "test:h_dyn_zero", plain(), 0, 1);
        give(player, HIDDEN.toString(), new RangedAttribute("test", 0, 0, 9), 0, 1);
        // j_plain has no modifier at all, so it drops out once unchanged attributes are hidden.
        give(player, "test:j_plain", new RangedAttribute("test", 0, 0, 9), 0);
        return player;
    }

    /**
     * Adds the dynamic and hidden ids only for the length of the test and removes them in finally,
     * so later tests see the earlier config even when an assertion fails.
     */
    static void withScreenConfig(Runnable test) {
        TestWorld.boot();
        ZoompackOverrides.CONFIG.attributeGuiFix.dynamicAttributes.addAll(DYNAMIC);
        ALConfig.hiddenAttributes.add(HIDDEN);
        try {
            test.run();
        } finally {
            ZoompackOverrides.CONFIG.attributeGuiFix.dynamicAttributes.removeAll(DYNAMIC);
            ALConfig.hiddenAttributes.remove(HIDDEN);
        }
    }

    /** Health left after a 2-damage hit on an entity with 20 armor and 2 toughness; checks the armor was worn down first. */
    static float hit(LivingEntity attacker) {
        List<Float> spent = new ArrayList<>();
        // Records the damage charged to the armor in place of wearing down real items.
        LivingEntity target = new LivingEntity() {
            @Override
            protected void hurtArmor(DamageSource source, float damage) {
                spent.add(damage);
            }
        };
        target.m_21204_().add(Attributes.f_22284_).m_22100_(20);
        target.m_21204_().add(Attributes.f_22285_).m_22100_(2);
        target.m_6469_(new DamageSource(TestWorld.overworld().m_269111_().m_269425_().m_269150_(), attacker, attacker, null), 2);
        assertEquals(List.of(2F), spent);
        return target.m_21223_();
    }

    @Test
    void armorKeepsTheLargerOfAttributesLibAndPenetratedVanilla() {
        LivingEntity attacker = new LivingEntity();
        attacker.m_21204_().add(ObscureAPIAttributes.PENETRATION).m_22100_(0.5);
        // No attacker: Attributes Lib's 2 * 10 / 34 beats vanilla's 2 * (1 - 19.2 / 25).
        assertEquals(20 - 20 / 34F, hit(null), 1e-4);
        // Half penetration leaves 10 armor and 1 toughness: vanilla wins.
        assertEquals(20 - 2 * (1 - (10 - 2 / 2.25F) / 25), hit(attacker), 1e-4);
    }

    @Test
    void attributesScreenListsUnhiddenAttributesAndDynamicOnesByDerivedValue() {
        withScreenConfig(() -> {
            Player player = screenPlayer();
            // All attributes, scrolled to the end with scroll 1: keys come sorted by id, and start
            // is size - 8, which fits an eight-row window on its last page.
            Screen all = new Screen(player, false, 1);
            List<String> keys = all.keys();
            assertEquals(keys.stream().sorted().toList(), keys);
            assertEquals(List.of("test:a_dyn_up", "test:b_dyn_down", "test:c_dyn_base", "test:d_ranged_up", "test:e_ranged_down", "test:f_bool_on", "test:g_wide", "test:h_dyn_zero", "test:j_plain"),
                    keys.stream().filter(k -> k.startsWith("test:")).toList());
            assertEquals(keys.size() - 8, all.start());
            // With hideUnchanged only a to g remain; seven rows need no scrolling, so start stays
            // 0.
            Screen changed = new Screen(player, true, 1);
            assertEquals(List.of("test:a_dyn_up", "test:b_dyn_down", "test:c_dyn_base", "test:d_ranged_up", "test:e_ranged_down", "test:f_bool_on", "test:g_wide"), changed.keys());
            assertEquals(0, changed.start());
        });
    }

    @Test
    void attributesScreenDrawsEachValueOnceColouredAndFitted() {
        withScreenConfig(() -> {
            GuiGraphics gfx = new GuiGraphics();
            // Drawn with arguments -1 and -1 and unchanged entries hidden: each of the seven
            // values appears once, red for -2 and 0.5 and green for the rest, with x moving left
            // as the text widens in the first six rows.
            new Screen(screenPlayer(), true, 0).m_88315_(gfx, -1, -1, 0);
            assertEquals(List.of("text 6 82,7 #55dd55", "text -2 79,29 #ff6060", "text 5 82,51 #55dd55", "text 3 82,73 #55dd55",
                    "text 0.5 76,95 #ff6060", "text 1 82,117 #55dd55", "text 123.45 96,185 #55dd55"), gfx.drawn);
        });
    }

    @Test
    void modifierSourcesShowUndeclaredModifiersByNameWithTheirIcons() {
        TestWorld.boot();
        Player player = TestWorld.player();
        Attribute attribute = new RangedAttribute("test", 0, -99, 99);
        AttributeInstance inst = give(player, "test:k_sources", attribute, 0);
        // These three modifiers sit on the instance without coming from any held item or effect;
        // held comes from the main-hand item and the last one from a potion effect.
        inst.m_22118_(modifier("z pmmo bonus", 1, Operation.ADDITION));
        inst.m_22118_(modifier("y other", 1, Operation.ADDITION));
        inst.m_22118_(new AttributeModifier(UUID.fromString("85883543-c4a3-406e-ba46-9cb463a56225"), "x script", 1, Operation.ADDITION));
        AttributeModifier held = modifier("pmmo held", 1, Operation.ADDITION);
        inst.m_22118_(held);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new Item(new Item.Properties()) {
            @Override
            public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
                return ImmutableMultimap.of(attribute, held);
            }
        }));
        player.m_7292_(new MobEffectInstance(new MobEffect(MobEffectCategory.BENEFICIAL, 0) {}
                .m_19472_(attribute, "11111111-2222-3333-4444-555555555555", 1, Operation.ADDITION)));
        GuiGraphics gfx = new GuiGraphics();
        // Only two icons are expected, a nether star at 10,20 and the pmmo star at 10,40, placed
        // from the 10 and 20 passed to the draw call.
        new Screen(player, true, 0).m_88315_(gfx, 10, 20, 0);
        assertEquals(List.of("blit minecraft:textures/item/nether_star.png 10,20 8x8", "blit pmmo:textures/gui/star.png 10,40 8x8"),
                gfx.drawn.stream().filter(s -> s.startsWith("blit")).toList());
    }

    @Test
    void scriptItemTypesBuildRepairableItems() {
        TestWorld.boot();
        Item gem = new Item(new Item.Properties());
        Item planks = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("oak_planks"), planks);
        List<Class<?>> made = new ArrayList<>();
        for (String type : List.of("shield", "bow", "crossbow")) {
            // Each builder comes from the type registered under its name and gets gem as its
            // tier's repair ingredient.
            HandheldItemBuilder builder = (HandheldItemBuilder) RegistryInfo.ITEM.types.get(type).apply(new ResourceLocation("test", type));
            builder.toolTier.repairIngredient = new Ingredient(gem);
            Item item = builder.createObject();
            made.add(item.getClass());
            // 1 matches the unstackable() call in each builder; gem repairs every type, while
            // planks registered as oak_planks repair only the shield.
            assertEquals(1, item.m_41459_());
            assertTrue(item.m_6832_(item.m_7968_(), new ItemStack(gem)));
            assertEquals(type.equals("shield"), item.m_6832_(item.m_7968_(), new ItemStack(planks)));
        }
        assertEquals(List.of(KjsShieldItem.class, KjsBowItem.class, KjsCrossbowItem.class), made);
        // The registry holds exactly these four custom types, in this order.
        assertEquals(List.of("shield", "bow", "crossbow", "gloves"), List.copyOf(RegistryInfo.ITEM.types.keySet()));
    }

    @Test
    void glovesCarryTheScriptsMaterialAndModifiersOrTheAetherOnes() {
        TestWorld.boot();
        Attribute luck = new RangedAttribute("test", 0, -9, 9);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("test:gloves_luck"), luck);
        Item gem = new Item(new Item.Properties());
        UUID slotId = UUID.randomUUID();
        List<KjsGlovesItem> gloves = new ArrayList<>();
        for (boolean modified : new boolean[] {false, true}) {
            // One pair of gloves gets only the material and 3 attack damage; the other also adds a
            // luck modifier through the script.
            GlovesItemBuilder builder = (GlovesItemBuilder) RegistryInfo.ITEM.types.get("gloves").apply(new ResourceLocation("test:gloves"));
            builder.material(250, new Ingredient(gem)).attackDamage(3);
            if (modified) builder.modifyAttribute(new ResourceLocation("test:gloves_luck"), "lucky", 2, Operation.ADDITION);
            gloves.add((KjsGlovesItem) builder.createObject());
        }
        KjsGlovesItem item = gloves.get(0);
        assertEquals(1, item.m_41459_());
        // Durability 250 is reported for the chestplate type, and only gem repairs the gloves.
        assertEquals(250, item.getMaterial().m_266425_(ArmorItem.Type.CHESTPLATE));
        assertTrue(item.m_6832_(item.m_7968_(), new ItemStack(gem)));
        assertFalse(item.m_6832_(item.m_7968_(), new ItemStack(new Item(new Item.Properties()))));
        // Unmodified gloves give their 3 attack damage as a modifier for the curio slot.
        AttributeModifier damage = item.getAttributeModifiers(new SlotContext(), slotId, item.m_7968_()).get(Attributes.f_22281_).iterator().next();
        assertEquals(3, damage.m_22218_());
        Multimap<Attribute, AttributeModifier> scripted = gloves.get(1).getAttributeModifiers(new SlotContext(), slotId, item.m_7968_());
        AttributeModifier lucky = scripted.get(luck).iterator().next();
        // Once the script adds a modifier, luck is the only attribute in the map, so the default
        // attack damage modifier is left out.
        assertEquals(List.of(luck), List.copyOf(scripted.keySet()));
        // The scripted modifier's UUID is built from the name's hashCode in both halves, so the
        // same name always maps to the same UUID.
        assertEquals(new UUID("lucky".hashCode(), "lucky".hashCode()), lucky.m_22209_());
        assertEquals(2, lucky.m_22218_());
    }
}
