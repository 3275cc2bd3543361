/*
 * Defines the mod's settings as a tree of public fields whose initial values are the defaults,
 * with the file name resolved through NecConfigAPI. The static INSTANCE is the root that the mod
 * class caches as CONFIG, and the sections hang off it as non-static inner classes, so each
 * section object belongs to the enclosing instance that created it. Economy features share flags
 * through a small inheritance chain, FeatureConfig, then BlacklistConfig, then the individual
 * features. Aura settings are immutable records held in a list that the client shader registration
 * iterates.
 */
package com.weltelio.zoompack_overrides_forge;

import elocindev.necronomicon.api.config.v1.NecConfigAPI;
import elocindev.necronomicon.config.Comment;
import elocindev.necronomicon.config.NecConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZoompackOverridesConfig {
    public static String getFile() {
        // Only the file name is supplied here; NecConfigAPI turns it into the full config file
        // location.
        return NecConfigAPI.getFile("zoompack_overrides_forge.json5");
    }

    @NecConfig
    public static ZoompackOverridesConfig INSTANCE;

    /**
     * Each section is built as this object is constructed, because the inner classes are
     * non-static and need an enclosing ZoompackOverridesConfig.
     */
    public EconomyConfig economy = new EconomyConfig();
    public StatsConfig stats = new StatsConfig();
    public AttributeGuiFixConfig attributeGuiFix = new AttributeGuiFixConfig();
    public EnchantmentConfig enchantment = new EnchantmentConfig();
    public PmmoConfig pmmo = new PmmoConfig();
    public PartiesConfig parties = new PartiesConfig();
    public AuraConfig aura = new AuraConfig();
    public OptimizationConfig optimization = new OptimizationConfig();
    public SpawnerConfig spawner = new SpawnerConfig();

    public class EconomyConfig {
        public String currency = "dotcoinmod:copper_coin";
        public float dropMultiplier = 1.0f;
        /**
         * Maps a dimension id to its multiplier; the defaults rise from 1 for the overworld to 15
         * for the last entry. Double-brace initialization makes this an anonymous HashMap subclass
         * that also holds a reference to its enclosing EconomyConfig.
         */
        public HashMap<String, Float> DimensionMultipliers = new HashMap<>() {{
            put("minecraft:overworld", 1f);
            put("blue_skies:everbright", 2f);
            put("blue_skies:everdawn", 3f);
            put("aether:the_aether", 5f);
            put("minecraft:the_nether", 7f);
            put("undergarden:undergarden", 9f);
            put("minecraft:the_end", 13f);
            put("deeperdarker:deeper_darker", 14f);
            put("theabyss:the_abyss", 15f);
        }};
        public TradingConfig trading = new TradingConfig();
        public CookingConfig cooking = new CookingConfig();
        public BreedingConfig breeding = new BreedingConfig();
        public SmithingConfig smithing = new SmithingConfig();
        public AnvilConfig anvil = new AnvilConfig();
        public MiningConfig mining = new MiningConfig();
        public HarvestConfig harvest = new HarvestConfig();
        public BrewingConfig brewing = new BrewingConfig();
        public TravelConfig travel = new TravelConfig();
        
        public AuctionTheWorldOverrides auctionTheWorldOverrides = new AuctionTheWorldOverrides();

        /**
         * Carries its own currency field, separate from the economy-wide one above, although both
         * default to the same item id.
         */
        public class AuctionTheWorldOverrides {
            public boolean enabled = true;
            public String currency = "dotcoinmod:copper_coin";
        }

        /**
         * Supplies every economy feature config with its own copy of enabled, baseChance (default
         * 1.0) and noDimensionalMultiplier (default false).
         */
        public class FeatureConfig {
            public boolean enabled = true;
            public float baseChance = 1.0f;
            public boolean noDimensionalMultiplier = false;
        }

        public class BlacklistConfig extends FeatureConfig {
            /**
             * Starts empty and mutable, one independent list per feature instance, so blacklisting
             * something for one feature leaves the others unaffected.
             */
            public List<String> blacklist = new ArrayList<>();
        }

        public class CookingConfig extends BlacklistConfig {
            /**
             * Cooking gets the base flags, the blacklist, and this one extra switch.
             */
            public boolean meatOnly = false;
        }

        /**
         * Trading takes only the base flags and has no blacklist field.
         */
        public class TradingConfig extends FeatureConfig { }

        public class BreedingConfig extends BlacklistConfig { }

        public class SmithingConfig extends BlacklistConfig { }

        public class AnvilConfig extends BlacklistConfig { }

        public class HarvestConfig extends BlacklistConfig { }

        public class BrewingConfig extends BlacklistConfig { }

        public class MiningConfig extends BlacklistConfig { }

        public class TravelConfig extends FeatureConfig {
            /**
             * Travel adds a distance setting on top of the base flags, without a blacklist.
             */
            public float distanceInMeters = 1000f;
        }
    }

    public class StatsConfig {
        /**
         * Holds a single damage type id by default; the list is mutable, so more can be appended.
         */
        public List<String> projectileDamageTypes = new ArrayList<>() {{ add("minecraft:arrow"); }};
    }

    public class AttributeGuiFixConfig {
        public boolean enabled = true;
        /**
         * Thirteen attribute ids by default, all in the same namespace.
         */
        public List<String> dynamicAttributes = new ArrayList<>() {{
            add("puffish_attributes:player.melee_damage");
            add("puffish_attributes:player.ranged_damage");
            add("puffish_attributes:player.fortune");
            add("puffish_attributes:player.healing");
            add("puffish_attributes:player.jump");
            add("puffish_attributes:player.resistance");
            add("puffish_attributes:player.mining_speed");
            add("puffish_attributes:player.pickaxe_speed");
            add("puffish_attributes:player.axe_speed");
            add("puffish_attributes:player.shovel_speed");
            add("puffish_attributes:player.sprinting_speed");
            add("puffish_attributes:player.knockback");
            add("puffish_attributes:player.repair_cost");
        }};
    }

    public class EnchantmentConfig {
        public boolean enabled = true;
        public float sharpnessAdditionFactor = 1f;
        /**
         * In each enchantment, the addition factor defaults to 1 and the per-level total
         * multiplier defaults to 0.
         */
        public float sharpnessTotalDamageMultiplierPerLevel = 0f;
        public float baneArthropodsFactor = 1f;
        public float baneArthropodsTotalDamageMultiplierPerLevel = 0f;
        public float smiteUndeadFactor = 1f;
        public float smiteUndeadTotalDamageMultiplierPerLevel = 0f;
    }

    public class PmmoConfig {
        public boolean enabled = true;
        /**
         * Twenty-six skill names by default, stored in a mutable list.
         */
        public List<String> skills = new ArrayList<>() {{
            add("tech");
            add("magic");
            add("slayer");
            add("fishing");
            add("fightgroup");
            add("combat");
            add("swordsmanship");
            add("alchemy");
            add("mining");
            add("engineering");
            add("endurance");
            add("building");
            add("smithing");
            add("swimming");
            add("woodcutting");
            add("gunslinging");
            add("crafting");
            add("excavation");
            add("farming");
            add("flying");
            add("cooking");
            add("agility");
            add("sailing");
            add("hunter");
            add("archery");
            add("taming");
        }};
    }

    public class PartiesConfig {
        public boolean renderSimplifiedPlayerModel = true;
    }

    public class AuraConfig {
        /**
         * List.of returns an unmodifiable list that rejects null elements, so auras cannot be
         * added or removed in place; the whole list has to be replaced. Positionally, the default
         * entry sets zoom 0.3, animSpeedU 30, animSpeedV 20, animAlphaSpeed 2, baseAlpha 0.1 and
         * alphaMultiplier 0.2.
         */
        public List<AuraEntry> auras = List.of(new AuraEntry("zoompack_overrides_forge:aura", "zoompack_overrides_forge:aura", "zoompack_overrides_forge:textures/aura.png", 0.3f, 30.0f, 20.0f, 2.0f, 0.1f, 0.2f));
    }

    /**
     * Being a record, an entry's fields cannot change after construction; the shader registration
     * reads id() as the lookup key and shaderLocation() as the resource to load.
     */
    public record AuraEntry(String id, String shaderLocation, String textureLocation, float zoom, float animSpeedU, float animSpeedV, float animAlphaSpeed, float baseAlpha, float alphaMultiplier) { }
    
    public class OptimizationConfig {
        /**
         * The master switch is off by default, although both sub-options below default to true.
         */
        public boolean enabled = false;
        @Comment("This will make JEI/EMI not load exactly when connecting to the server. It will offset the loading after the player can move in game. Loading recipes will take longer.")
        public boolean offsetJEI = true;
        @Comment("This will make the client not update tags/recipes fully. This has a side effect of making JEI/EMI recipes not auto populate when clicking on them. Loading tags/recipes will increase server join time.")
        public boolean skipTagsRecipes = true;
    }
    
    public class SpawnerConfig {
        public boolean enabled = true;
        /**
         * Stored as a whole number of minutes, defaulting to 60.
         */
        public int spawnNerfInMinutes = 60;
    }
}
