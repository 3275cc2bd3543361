/*
 * Exercises patched behaviour of other mods' classes against the booted TestWorld: which entities
 * Apoli and Apugli tick, the Architectury receiver lock, Blue Skies mining and boss damage, Pehkui
 * scale flags, Solonion lunchboxes, Apotheosis spawners, trial spawners, Waystones XP costs,
 * villager treasure maps and the auction currency. Each test calls the patched methods directly or
 * posts events on the Forge bus, then checks state the patched classes expose, such as TICKED
 * lists, trigger sets, spawn counters and drawn items. Tests that change ZoompackOverrides.CONFIG
 * restore it in a finally block, and item() registers each id once so tests asking for the same id
 * get the same Item.
 */
package com.weltelio.zoompack_overrides_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.epherical.auctionworld.client.AuctionListWidget;
import com.epherical.auctionworld.object.User;
import com.legacy.blue_skies.asm_hooks.PlayerHooks;
import com.legacy.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.legacy.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.legacy.blue_skies.events.SkiesEvents;
import com.legacy.blue_skies.registries.SkiesTriggers;
import com.weltelio.zoompack_overrides_forge.architectury.ArchitecturyContext;
import dev.architectury.networking.forge.NetworkManagerImpl;
import dev.shadowsoffire.apotheosis.spawn.spawner.ApothSpawnerTile;
import io.github.edwinmindcraft.apoli.common.ApoliEventHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import net.blay09.mods.waystones.core.PlayerWaystoneManager;
import net.merchantpug.apugli.ApugliForgeEventHandler;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;
import net.salju.trialstowers.block.TrialSpawnerEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import team.creative.solonion.common.item.foodcontainer.FoodContainerItem;
import team.creative.solonion.common.mod.OriginsManager;
import uk.co.dotcode.customvillagertrades.trades.MyTradeItem;
import virtuoel.pehkui.util.ReflectionUtils;

/** The patches of other mods' code. */
class OtherModsTest {
    private static final Item STEW_BOWL = new Item(new Item.Properties());
    /**
     * A food item whose finishing step runs the normal logic and then returns a new STEW_BOWL
     * stack as the leftover; the Solonion tests follow that bowl into the inventory or onto the
     * ground.
     */
    private static final Item STEW = new Item(new Item.Properties().m_41489_(new FoodProperties(false))) {
        @Override
        public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
            super.m_5922_(stack, level, entity);
            return new ItemStack(STEW_BOWL);
        }
    };

    @BeforeAll
    static void boot() {
        TestWorld.boot();
    }

    /**
     * Registers a plain Item under id the first time and returns the registered instance on every
     * call, so repeated calls with one id give equal items.
     */
    private static Item item(String id) {
        ResourceLocation key = new ResourceLocation(id);
        if (ForgeRegistries.ITEMS.getValue(key) == null) ForgeRegistries.ITEMS.register(key, new Item(new Item.Properties()));
        return ForgeRegistries.ITEMS.getValue(key);
    }

    @Test
    void apoliAndApugliTickServerPlayersOnly() {
        ServerPlayer player = TestWorld.player();
        LivingEntity mob = new LivingEntity();
        LocalPlayer clientPlayer = new LocalPlayer();
        // The same tick event goes to a server player, a plain mob and a client-side player; both
        // handlers must record only the server player in their TICKED lists.
        for (LivingEntity entity : List.of(player, mob, clientPlayer)) {
            ApoliEventHandler.livingTick(new LivingEvent.LivingTickEvent(entity));
            ApugliForgeEventHandler.onLivingTick(new LivingEvent.LivingTickEvent(entity));
        }
        for (List<LivingEntity> ticked : List.of(ApoliEventHandler.TICKED, ApugliForgeEventHandler.TICKED)) {
            assertTrue(ticked.contains(player));
            assertFalse(ticked.contains(mob) || ticked.contains(clientPlayer));
        }
    }

    /**
     * Reads the packet that loggedIn builds: an int count followed by that many strings, each a
     * receiver id.
     */
    private static List<String> syncedIds() {
        var packet = NetworkManagerImpl.loggedIn();
        List<String> ids = new ArrayList<>();
        for (int count = packet.readInt(); count > 0; count--) ids.add(packet.m_130277_());
        return ids;
    }

    @Test
    @Timeout(10)
    void architecturyRegistersAndSyncsOnlyUnderTheReceiverLock() throws InterruptedException {
        // The cast gives access to hasQueuedThread, used to see which threads are waiting on the
        // lock.
        ReentrantLock lock = (ReentrantLock) ArchitecturyContext.C2S_RECEIVER_LOCK;
        Thread register = new Thread(() -> NetworkManagerImpl.registerC2SReceiver(new ResourceLocation("othermods", "ping"), buf -> { }));
        Thread login = new Thread(NetworkManagerImpl::loggedIn);
        // Holding the lock first makes both threads block; the busy wait ends only once both are
        // queued, and the Timeout stops the test if that never happens.
        lock.lock();
        try {
            register.start();
            login.start();
            while (!lock.hasQueuedThread(register) || !lock.hasQueuedThread(login)) Thread.sleep(1);
            // The main thread can call loggedIn while holding the lock, because a ReentrantLock
            // lets its owner enter again; the new receiver is absent since its registration is
            // still waiting.
            assertFalse(syncedIds().contains("othermods:ping"));
        } finally {
            lock.unlock();
        }
        // After unlock the two threads run in either order, and once both finish the login sync
        // includes the new id.
        register.join();
        login.join();
        assertTrue(syncedIds().contains("othermods:ping"));
    }

    @Test
    void blueSkiesNeverSlowsMining() {
        ServerPlayer player = TestWorld.player();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("othermods:iron_pickaxe")));
        // The break speed comes back exactly as given, and the held pickaxe is not treated as a
        // tool to nerf.
        assertEquals(10.0F, PlayerHooks.modifyBreakSpeed(10.0F, null, null, player));
        assertFalse(PlayerHooks.isNerfableTool(player.m_21205_(), null));
    }

    @Test
    void blueSkiesBossDamageIsUncappedAndSpecialKillsStillTrigger() {
        ServerPlayer player = TestWorld.player();
        DamageSource punch = new DamageSource(null, player, player, null);
        var crusherHit = new LivingDamageEvent(new StarlitCrusherEntity(), punch, 50.0F);
        // 50 damage to the Starlit Crusher is not lowered, and the crusher's special-kill trigger
        // still fires for the player.
        SkiesEvents.capBossDamage(crusherHit);
        assertEquals(50.0F, crusherHit.getAmount());
        assertTrue(SkiesTriggers.SPECIAL_CRUSHER_KILL.triggered.contains(player));

        // The Arachnarch trigger stays off after an unlocked 50 hit and a ceiling-locked 5 hit,
        // and fires only after a 50 hit while ceiling-locked.
        ArachnarchEntity arachnarch = new ArachnarchEntity();
        SkiesEvents.capBossDamage(new LivingDamageEvent(arachnarch, punch, 50.0F));
        arachnarch.setCeilingLocked(true);
        SkiesEvents.capBossDamage(new LivingDamageEvent(arachnarch, punch, 5.0F));
        assertFalse(SkiesTriggers.SPECIAL_ARACHNARCH_KILL.triggered.contains(player));
        SkiesEvents.capBossDamage(new LivingDamageEvent(arachnarch, punch, 50.0F));
        assertTrue(SkiesTriggers.SPECIAL_ARACHNARCH_KILL.triggered.contains(player));
    }

    @Test
    void pehkuiLeavesScaleNbtAndGroundToPlayers() {
        ServerPlayer player = TestWorld.player();
        LivingEntity mob = new LivingEntity();
        // The ignore-scale flag counts only for players: set on the mob it reads false, set on the
        // player it reads true; setOnGround likewise changes only the player.
        mob.pehkui_ignoreScaleNbt = true;
        assertFalse(player.pehkui_shouldIgnoreScaleNbt() || mob.pehkui_shouldIgnoreScaleNbt());
        player.pehkui_ignoreScaleNbt = true;
        assertTrue(player.pehkui_shouldIgnoreScaleNbt());
        ReflectionUtils.setOnGround(player, true);
        ReflectionUtils.setOnGround(mob, true);
        assertTrue(player.m_20096_());
        assertFalse(mob.m_20096_());
    }

    /**
     * Builds a new lunchbox holding food in slot 0 of its inventory.
     */
    private static ItemStack lunchboxWith(ItemStack food) {
        ItemStack lunchbox = new ItemStack(new FoodContainerItem(new Item.Properties()));
        FoodContainerItem.getInventory(lunchbox).setStackInSlot(0, food);
        return lunchbox;
    }

    /**
     * Finishes using the lunchbox in the overworld with eater as the user and returns the stack
     * that call hands back.
     */
    private static ItemStack eatFrom(ItemStack lunchbox, LivingEntity eater) {
        return lunchbox.m_41671_(TestWorld.overworld(), eater);
    }

    @Test
    void solonionEatsTheBestFoodAndKeepsTheContainer() {
        ServerPlayer player = TestWorld.player();
        // The dropped bowl is later searched for inside the player's bounding box, so this
        // position decides where that search happens.
        player.m_7678_(-700, 64, 700, 0, 0);
        List<ItemStack> finished = new ArrayList<>();
        // Records the item named by each use-finish event for this player, to check that the event
        // reports the eaten stew and not the lunchbox.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingEntityUseItemEvent.Finish.class,
                event -> { if (event.getEntity() == player) finished.add(event.getItem()); });
        ItemStack lunchbox = lunchboxWith(new ItemStack(STEW));
        // Eating returns the same lunchbox stack and empties its slot, and the stew's bowl goes
        // into the player's inventory slot 0.
        assertSame(lunchbox, eatFrom(lunchbox, player));
        var inside = FoodContainerItem.getInventory(lunchbox);
        assertTrue(inside.getStackInSlot(0).m_41619_());
        assertEquals(STEW_BOWL, player.m_150109_().m_8020_(0).m_41720_());
        assertEquals(STEW, finished.get(0).m_41720_());

        // After 35 more bowls are added to the inventory, the bowl from a second meal is expected
        // as an item entity on the ground within the player's bounding box.
        for (int slot = 1; slot < 36; slot++) player.m_150109_().m_36054_(new ItemStack(STEW_BOWL));
        inside.setStackInSlot(0, new ItemStack(STEW));
        eatFrom(lunchbox, player);
        assertEquals(STEW_BOWL, player.m_9236_().m_45976_(ItemEntity.class, player.m_20191_()).get(0).m_32055_().m_41720_());
    }

    @Test
    void solonionLeavesTheContainerAsItWasForMobsInedibleAndForbiddenFood() {
        ServerPlayer player = TestWorld.player();
        // Three eaters must leave their lunchbox as it was: a mob, a player whose forbidden set
        // holds STEW, and another player offered only an inedible bowl; the one stew stack used
        // for two lunchboxes still has count 1 after both.
        OriginsManager.FORBIDDEN.put(player, Set.of(STEW));
        ItemStack stew = new ItemStack(STEW);
        ItemStack bowl = new ItemStack(STEW_BOWL);
        eatFrom(lunchboxWith(stew), new LivingEntity());
        eatFrom(lunchboxWith(stew), player);
        eatFrom(lunchboxWith(bowl), TestWorld.player());
        assertEquals(1, stew.m_41613_());
        assertEquals(1, bowl.m_41613_());
    }

    @Test
    void apotheosisSpawnerSpawnsOncePerPlayerPerCooldown() {
        var level = TestWorld.overworld();
        // The spawner sits at (900, 64, -900); with the player 20 blocks east nothing spawns, and
        // at 12 blocks one mob spawns, so the activation range lies between the two.
        BlockPos pos = new BlockPos(900, 64, -900);
        ApothSpawnerTile tile = new ApothSpawnerTile();
        level.setBlockEntity(pos, tile);
        var logic = tile.new SpawnerLogicExt();
        var config = ZoompackOverrides.CONFIG.spawner;
        try {
            ServerPlayer player = TestWorld.player();
            player.m_7678_(920, 64, -900, 0, 0);
            logic.serverTick(level, pos);
            assertEquals(0, logic.spawns);

            player.m_7678_(912, 64, -900, 0, 0);
            logic.serverTick(level, pos);
            assertEquals(1, logic.spawns);
            // The first spawn records the player's UUID in the ZoomSpawnerNerf list of the block
            // entity's persistent data.
            assertEquals(player.m_20148_(), tile.getPersistentData().m_128437_("ZoomSpawnerNerf", 10).m_128728_(0).m_128342_("uuid"));
            // A second tick within the cooldown spawns nothing more for that player.
            logic.serverTick(level, pos);
            assertEquals(1, logic.spawns);

            // Either disabling the nerf or setting the cooldown to 0 minutes lets the next tick
            // spawn again.
            config.enabled = false;
            logic.serverTick(level, pos);
            assertEquals(2, logic.spawns);
            config.enabled = true;
            config.spawnNerfInMinutes = 0;
            logic.serverTick(level, pos);
            assertEquals(3, logic.spawns);
        } finally {
            // Restores enabled and a 60-minute cooldown even if an assertion failed, because
            // CONFIG is shared by all tests.
            config.enabled = true;
            config.spawnNerfInMinutes = 60;
        }
    }

    @Test
    void trialSpawnerNeverUpdatesItsBlock() {
        TrialSpawnerEntity spawner = new TrialSpawnerEntity();
        // The patched updateBlock leaves the updates counter at 0.
        spawner.updateBlock();
        assertEquals(0, spawner.updates);
    }

    @Test
    void waystonesTakeTheLevelsWorthOfPoints() {
        ServerPlayer player = TestWorld.player();
        // Starting from 3000 points, each call removes the points needed to go from level 0 to the
        // given level: 7 + 9 + 11 = 27 for 3, 550 for 20 and 2045 for 35, so the field drops to
        // 2973, 2423 and 378.
        player.m_6756_(3000);
        PlayerWaystoneManager.applyXpCost(player, 3);
        assertEquals(2973, player.f_36079_);
        PlayerWaystoneManager.applyXpCost(player, 20);
        assertEquals(2423, player.f_36079_);
        PlayerWaystoneManager.applyXpCost(player, 35);
        assertEquals(378, player.f_36079_);
    }

    @Test
    void customVillagerTradesMakeTreasureMapsOnTheServer() {
        // filled_map is registered on demand as well, so the map the trade makes can be compared
        // with that item.
        Item filledMap = item("filled_map");
        var level = TestWorld.overworld();
        // The ruins structure tag is given a location at (300, 70, -200) in the overworld, and the
        // trader is placed in that level so the map can be made there.
        level.structures.put(TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("othermods:ruins")), new BlockPos(300, 70, -200));
        Entity trader = new Entity();
        trader.m_284535_(level);
        var trade = new MyTradeItem();
        trade.item = "othermods:coin";
        trade.mapStructure = "othermods:ruins";
        trade.customName = "Ruins Map";
        // With a level, a located structure and a custom name, the trade yields a filled map named
        // Ruins Map whose Decoration tag has x = 300.
        ItemStack map = trade.createItemStack(0, trader);
        assertEquals(filledMap, map.m_41720_());
        assertEquals("Ruins Map", map.m_41786_().getString());
        assertEquals(300, map.m_41784_().m_128469_("Decoration").m_128451_("x"));

        // The trade falls back to the plain coin item for a trader with no level, for a structure
        // with no location and for an empty structure id.
        assertEquals(item("othermods:coin"), trade.createItemStack(0, new Entity()).m_41720_());
        trade.mapStructure = "othermods:nowhere";
        assertEquals(item("othermods:coin"), trade.createItemStack(0, trader).m_41720_());
        trade.mapStructure = "";
        assertEquals(item("othermods:coin"), trade.createItemStack(0, trader).m_41720_());
    }

    @Test
    void auctionTheWorldShowsTheConfiguredCurrency() {
        // The loop toggles enabled and sets currency, so the old currency is saved here and both
        // settings are restored in finally.
        var overrides = ZoompackOverrides.CONFIG.economy.auctionTheWorldOverrides;
        String currency = overrides.currency;
        Item coin = item("othermods:coin");
        Item gem = item("othermods:gem");
        var entry = new AuctionListWidget.Entry(new ItemStack(coin), gem);
        try {
            overrides.currency = "othermods:coin";
            // With the override enabled, the entry draws coin as its second item and the User
            // reports coin as its currency; disabled, both show the gem they were built with.
            for (Item expected : List.of(coin, gem)) {
                overrides.enabled = expected == coin;
                entry.render(null, 0, 0, 0, 0, 0, 0, 0, false, 0);
                assertEquals(expected, entry.drawn.get(1).m_41720_());
                assertEquals(expected, new User(null, "Alex", 0, null, gem).getLastKnownCurrencyItem());
            }
        } finally {
            overrides.currency = currency;
            overrides.enabled = true;
        }
    }
}
