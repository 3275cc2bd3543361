/*
 * Checks the coins paid for player activities. Each test posts Forge events or drives hooks (a
 * villager trade, breeding goal ticks, a smithing take), then counts coin item entities in the
 * player's level. A fresh EconomyConfig is installed before each test and the saved one is
 * restored after, so tests may change chances, flags and blacklists freely. Items, blocks and a
 * cow entity type are registered once under the economytest namespace so that blacklists can name
 * them. The player helper puts every new player in a newly made ServerLevel, so coin counts from
 * different players never share a level.
 */
package com.weltelio.zoompack_overrides_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.brewing.PlayerBrewedPotionEvent;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Loader;

/** Coin payouts for cooking, harvest, anvil, brewing, mining, travel, trading, breeding and smithing. */
class EconomyTest {
    /**
     * The registry key used to build a level key from any dimension name in player.
     */
    private static final ResourceKey<Registry<Level>> DIMENSIONS = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    /**
     * BREAD's FoodProperties(false) is refused when meatOnly is set, while BEEF's
     * FoodProperties(true) is accepted.
     */
    private static final Item BREAD = register(ForgeRegistries.ITEMS, "bread", new Item(new Item.Properties().m_41489_(new FoodProperties(false))));
    private static final Item BEEF = register(ForgeRegistries.ITEMS, "beef", new Item(new Item.Properties().m_41489_(new FoodProperties(true))));
    private static final Item SWORD = register(ForgeRegistries.ITEMS, "sword", new Item(new Item.Properties()));
    private static final Item POTION = register(ForgeRegistries.ITEMS, "potion", new Item(new Item.Properties()));
    private static final Item WHEAT = register(ForgeRegistries.ITEMS, "wheat", new Item(new Item.Properties()));
    /**
     * The crop is registered under the same path as WHEAT, so the id economytest:wheat names both.
     */
    private static final CropBlock CROP = register(ForgeRegistries.BLOCKS, "wheat", new CropBlock());
    private static final Block ORE = register(ForgeRegistries.BLOCKS, "iron_ore", new Block());
    private static final Block STONE = register(ForgeRegistries.BLOCKS, "stone", new Block());
    private static final EntityType<Animal> COW = register(ForgeRegistries.ENTITY_TYPES, "cow", new EntityType<>());
    private ZoompackOverridesConfig.EconomyConfig saved;
    private ZoompackOverridesConfig.EconomyConfig economy;

    static {
        register(ForgeRegistries.ITEMS, "iron_ore", new Item(new Item.Properties()));
    }

    @BeforeEach
    void freshEconomyConfig() {
        TestWorld.boot();
        saved = ZoompackOverrides.CONFIG.economy;
        // An inner EconomyConfig of the live config, holding its defaults.
        economy = ZoompackOverrides.CONFIG.new EconomyConfig();
        ZoompackOverrides.CONFIG.economy = economy;
    }

    @AfterEach
    void restoreEconomyConfig() {
        ZoompackOverrides.CONFIG.economy = saved;
    }

    private static <V, T extends V> T register(IForgeRegistry<V> registry, String path, T value) {
        registry.register(new ResourceLocation("economytest", path), value);
        return value;
    }

    private static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** A new server player in a new level of the dimension. */
    private static ServerPlayer player(String dimension) {
        // The level key combines DIMENSIONS with the given name, which the payout multiplier test
        // uses to pick a dimension.
        ServerLevel level = new ServerLevel(TestWorld.overworld().m_7654_(), ResourceKey.m_135785_(DIMENSIONS, new ResourceLocation(dimension)));
        ServerPlayer player = new ServerPlayer();
        level.m_7967_(player);
        return player;
    }

    private static List<ItemEntity> drops(Level level, Item item) {
        // The box reaches 1000 blocks each way from the origin, which covers every position these
        // tests use.
        return level.m_45976_(ItemEntity.class, new AABB(-1e3, -1e3, -1e3, 1e3, 1e3, 1e3)).stream()
                .filter(entity -> entity.m_32055_().m_41720_() == item).toList();
    }

    private static int count(Level level, Item item) {
        // Adds up stack sizes, so a single drop of several coins counts in full.
        return drops(level, item).stream().mapToInt(entity -> entity.m_32055_().m_41613_()).sum();
    }

    private static Item coin() {
        // Looks the coin up by the id the default config names as its currency.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("dotcoinmod:copper_coin"));
    }

    private static int coins(Entity entity) {
        return count(entity.m_9236_(), coin());
    }

    private static List<Double> position(Entity entity) {
        return List.of(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    @Test
    void cookedFoodPaysAtThePlayer() {
        ServerPlayer player = player("minecraft:overworld");
        player.m_7678_(4.5, 70, -3.5, 0, 0);
        post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(BREAD)));
        // The coin drops at 4.0, 70.0, -3.0 for a player at 4.5, 70, -3.5.
        assertEquals(List.of(4.0, 70.0, -3.0), position(drops(player.m_9236_(), coin()).get(0)));
        post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(BEEF)));
        // Crafted beef pays and a crafted sword does not, so the total with the smelted bread is
        // 2.
        post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(SWORD)));
        assertEquals(2, coins(player));
    }

    @Test
    void cookingWithMeatOnlyOrABlacklist() {
        ServerPlayer player = player("minecraft:overworld");
        // With meatOnly set, the bread pays nothing and the beef pays 1.
        economy.cooking.meatOnly = true;
        post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(BREAD)));
        post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(BEEF)));
        assertEquals(1, coins(player));
        // Blacklisting the beef stops its payout even though it counts as meat.
        economy.cooking.blacklist.add("economytest:beef");
        post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(BEEF)));
        assertEquals(1, coins(player));
    }

    @Test
    void rightClickOnAMatureCropHarvestsAndReplants() {
        ServerPlayer player = player("minecraft:overworld");
        Level level = player.m_9236_();
        BlockPos pos = new BlockPos(3, 64, 5);
        level.m_46597_(pos, new BlockState(CROP).m_61124_(CropBlock.f_52244_, 7));
        // The handler consumes the click (post returns true), drops one wheat and a coin at the
        // block, and sets f_52244_ from 7 back to 0.
        assertTrue(post(new PlayerInteractEvent.RightClickBlock(player, pos)));
        assertEquals(1, count(level, WHEAT));
        assertEquals(List.of(3.0, 64.0, 5.0), position(drops(level, coin()).get(0)));
        assertEquals(0, level.m_8055_(pos).m_61143_(CropBlock.f_52244_));
    }

    @Test
    void leftClickHarvestsOnlyMatureUnlistedCropsOnTheServer() {
        ServerPlayer player = player("minecraft:overworld");
        Level level = player.m_9236_();
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState mature = new BlockState(CROP).m_61124_(CropBlock.f_52244_, 7);
        // A value of 6 instead of 7 is not harvested.
        level.m_46597_(pos, mature.m_61124_(CropBlock.f_52244_, 6));
        assertFalse(post(new PlayerInteractEvent.LeftClickBlock(player, pos)));
        level.m_46597_(pos, mature);
        // A blacklisted crop at 7 is also refused, and neither wheat nor a coin drops.
        economy.harvest.blacklist.add("economytest:wheat");
        assertFalse(post(new PlayerInteractEvent.LeftClickBlock(player, pos)));
        assertEquals(0, count(level, WHEAT) + coins(player));
        economy.harvest.blacklist.clear();
        assertTrue(post(new PlayerInteractEvent.LeftClickBlock(player, pos)));
        assertEquals(1, coins(player));

        // A plain Player in a ClientLevel is refused: the crop keeps its 7 and no coin drops.
        Player client = new Player();
        client.m_284535_(new ClientLevel());
        client.m_9236_().m_46597_(pos, mature);
        assertFalse(post(new PlayerInteractEvent.LeftClickBlock(client, pos)));
        assertEquals(7, client.m_9236_().m_8055_(pos).m_61143_(CropBlock.f_52244_));
        assertEquals(0, coins(client));
    }

    @Test
    void anvilAndBrewingPayUnlessTheOutputIsBlacklisted() {
        ServerPlayer player = player("minecraft:overworld");
        post(new AnvilRepairEvent(player, new ItemStack(SWORD)));
        post(new PlayerBrewedPotionEvent(player, new ItemStack(POTION)));
        assertEquals(2, coins(player));
        // After the output items are blacklisted, repairs and brews add no coins to the earlier 2.
        economy.anvil.blacklist.add("economytest:sword");
        economy.brewing.blacklist.add("economytest:potion");
        post(new AnvilRepairEvent(player, new ItemStack(SWORD)));
        post(new PlayerBrewedPotionEvent(player, new ItemStack(POTION)));
        assertEquals(2, coins(player));
    }

    @Test
    void miningPaysForOresOnly() {
        ServerPlayer player = player("minecraft:overworld");
        // Breaking the ore pays 1 coin and breaking stone pays none.
        post(new BlockEvent.BreakEvent(player.m_9236_(), new BlockPos(0, 0, 0), new BlockState(ORE), player));
        post(new BlockEvent.BreakEvent(player.m_9236_(), new BlockPos(0, 0, 0), new BlockState(STONE), player));
        assertEquals(1, coins(player));
    }

    @Test
    void travelPaysEachDistanceWalkedOrSprintedKeepingTheRest() {
        // With distanceInMeters set to 1, the stat value recorded before the player joins a level
        // is not paid out, and START phase ticks never pay.
        economy.travel.distanceInMeters = 1;
        ServerPlayer player = new ServerPlayer();
        player.m_36222_(Stats.f_12994_, 1030);
        player("minecraft:overworld").m_9236_().m_7967_(player);
        player.m_36222_(Stats.f_12994_, 100);
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, Loader.server));
        assertEquals(0, coins(player));
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, Loader.server));
        assertEquals(1, coins(player));
        // 60 more on this stat pays nothing by itself, and another 10 then completes a coin, so
        // the rest carries across ticks.
        player.m_36222_(Stats.f_12996_, 60);
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, Loader.server));
        assertEquals(1, coins(player));
        player.m_36222_(Stats.f_12996_, 10);
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, Loader.server));
        assertEquals(2, coins(player));
        // The respawned player keeps earning; its level already holds the earlier two coins, hence
        // 3.
        ServerPlayer respawned = Loader.server.m_6846_().m_11236_(player, false);
        respawned.m_36222_(Stats.f_12994_, 100);
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, Loader.server));
        assertEquals(3, coins(respawned));
    }

    @Test
    void tradingPaysTheTradingPlayer() {
        ServerPlayer player = player("minecraft:overworld");
        AbstractVillager villager = new AbstractVillager();
        villager.m_7189_(player);
        // One trade pays the player passed to m_7189_ a single coin.
        villager.notifyTrade(new MerchantOffer(new ItemStack(BREAD), new ItemStack(SWORD), 12, 1, 0.05f));
        assertEquals(1, coins(player));
    }

    @Test
    void breedingPaysTheCreditedPlayerUnlessTheTypeIsBlacklisted() {
        ServerPlayer player = player("minecraft:overworld");
        Animal cow = new Animal() {
            @Override
            public EntityType<?> m_6095_() {
                return COW;
            }
        };
        BreedGoal goal = new BreedGoal(cow);
        goal.setPartner(new Animal());
        Runnable breed = () -> {
            // Sixty goal ticks let the cow and its partner breed.
            for (int tick = 0; tick < 60; tick++) goal.tick();
        };
        breed.run();
        // The first breeding pays no one; once m_27595_ is given the player, the next breeding
        // pays that player.
        cow.m_27595_(player);
        breed.run();
        assertEquals(1, coins(player));
        // A blacklisted cow type breeds without a payout, so the count stays at 1.
        economy.breeding.blacklist.add("economytest:cow");
        breed.run();
        assertEquals(1, coins(player));
    }

    @Test
    void smithingPaysUnlessTheItemIsBlacklisted() {
        ServerPlayer player = player("minecraft:overworld");
        // The first take pays 1; the second, taken after the sword is blacklisted, pays nothing.
        new SmithingMenu().onTake(player, new ItemStack(SWORD));
        economy.smithing.blacklist.add("economytest:sword");
        new SmithingMenu().onTake(player, new ItemStack(SWORD));
        assertEquals(1, coins(player));
    }

    private static int anvilCoins(String dimension) {
        ServerPlayer player = player(dimension);
        post(new AnvilRepairEvent(player, new ItemStack(SWORD)));
        return coins(player);
    }

    @Test
    void payoutIsChanceTimesDimensionMultiplierTimesDropMultiplier() {
        // At the default chance, a repair pays 7 in the nether and 1 in a dimension missing from
        // the multiplier table.
        assertEquals(7, anvilCoins("minecraft:the_nether"));
        assertEquals(1, anvilCoins("economytest:unlisted"));
        economy.anvil.baseChance = 0.5f;
        // At half chance, everbright still pays exactly 1.
        assertEquals(1, anvilCoins("blue_skies:everbright"));
        ServerPlayer roller = player("minecraft:overworld");
        // At chance 0.5 in the overworld, 200 repairs land within 50 of 100, so the fraction is
        // rolled for each event rather than always rounded.
        for (int i = 0; i < 200; i++) post(new AnvilRepairEvent(roller, new ItemStack(SWORD)));
        assertTrue(Math.abs(coins(roller) - 100) < 50, "the 0.5 fraction is rolled");
        // Chance 3 with the dimension multiplier off and a drop multiplier of 0.5 pays 1, even in
        // the nether.
        economy.anvil.baseChance = 3;
        economy.anvil.noDimensionalMultiplier = true;
        economy.dropMultiplier = 0.5f;
        assertEquals(1, anvilCoins("minecraft:the_nether"));
        // A disabled category pays nothing even in the nether.
        economy.anvil.enabled = false;
        assertEquals(0, anvilCoins("minecraft:the_nether"));
    }

    @Test
    void anUnknownCurrencyThrows() {
        // The currency is looked up only when a payout happens, so an unknown id fails at the
        // smithing take with exactly this message.
        economy.currency = "dotcoinmod:gold_coin";
        ServerPlayer player = player("minecraft:overworld");
        Exception e = assertThrows(RuntimeException.class, () -> new SmithingMenu().onTake(player, new ItemStack(SWORD)));
        assertEquals("Item not found: dotcoinmod:gold_coin", e.getMessage());
    }
}
