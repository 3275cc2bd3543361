/*
 * Checks client-side patches with the optimization flag on: JEI start-up and search-tree rebuilds
 * moved off the calling thread, a crawl key gated by an origin power, and two renderer changes.
 * The optimized helper snapshots the client player and three optimization flags, sets enabled,
 * runs the body, and restores everything, so a body may change offsetJEI or skipTagsRecipes
 * freely. EVENTS gathers every TagsUpdatedEvent and RecipesUpdatedEvent posted on the Forge bus
 * for the whole class. The await helper waits for work done on other threads before the tests
 * assert on it.
 */
package com.weltelio.zoompack_overrides_forge;

import static org.junit.jupiter.api.Assertions.*;

import com.blackgear.vanillabackport.client.level.entities.renderer.PaleOakBoatRenderer;
import io.github.edwinmindcraft.apoli.common.component.PowerContainer;
import io.redspace.ironsspellbooks.entity.mobs.raise_dead_summons.SummonedZombieMultiRenderer;
import io.redspace.ironsspellbooks.render.SpellTargetingLayer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import mezz.jei.forge.JustEnoughItemsClient;
import mezz.jei.library.startup.JeiStarter;
import net.minecraft.client.ToggleKeyMapping;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.searchtree.SearchRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateTagsPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagNetworkSerialization.NetworkPayload;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import standin.Loader;

class ClientPatchesTest {
    /**
     * Shared by all tests and never cleared, so each test records its size first and compares the
     * size after.
     */
    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TagsUpdatedEvent.class, EVENTS::add);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, RecipesUpdatedEvent.class, EVENTS::add);
    }

    /** Runs the body on the client with optimization on, then restores the flags and the client's player. */
    private static void optimized(Executable body) throws Throwable {
        TestWorld.boot();
        LocalPlayer player = Loader.client.f_91074_;
        var opt = ZoompackOverridesConfig.INSTANCE.optimization;
        boolean enabled = opt.enabled;
        boolean offsetJei = opt.offsetJEI;
        boolean skip = opt.skipTagsRecipes;
        opt.enabled = true;
        try {
            body.execute();
        } finally {
            Loader.client.f_91074_ = player;
            opt.enabled = enabled;
            opt.offsetJEI = offsetJei;
            opt.skipTagsRecipes = skip;
        }
    }

    /**
     * Polls every 10 ms for at most 500 tries, about five seconds, then asserts once more so that
     * a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(done.getAsBoolean());
    }

    @Test
    void jeiStartsOnANewThreadUnlessOffsetJeiIsOff() throws Throwable {
        RecipesUpdatedEvent recipes = new RecipesUpdatedEvent(new RecipeManager());
        optimized(() -> {
            ZoompackOverridesConfig.INSTANCE.optimization.skipTagsRecipes = false;
            EventBus bus = new EventBus();
            // Each JEI client gets its own bus, so posting recipes reaches only that client's
            // starter.
            JeiStarter starter = new JustEnoughItemsClient(bus).jeiStarter;
            bus.post(recipes);
            // The first update starts JEI on a thread other than the test thread.
            await(() -> starter.starts == 1);
            assertNotEquals(Thread.currentThread(), starter.startedOn);
            // A second update stops the running instance on the calling thread, then starts again
            // in the background, which brings starts to 2.
            bus.post(recipes);
            assertEquals(1, starter.stops);
            assertSame(Thread.currentThread(), starter.stoppedOn);
            await(() -> starter.starts == 2);
            // With offsetJEI off, a new client starts JEI on the posting thread itself.
            ZoompackOverridesConfig.INSTANCE.optimization.offsetJEI = false;
            EventBus own = new EventBus();
            JeiStarter ownStarter = new JustEnoughItemsClient(own).jeiStarter;
            own.post(recipes);
            assertSame(Thread.currentThread(), ownStarter.startedOn);
        });
    }

    @Test
    void tagsPacketRebuildsSearchTreesOffThreadWithBothFlags() throws Throwable {
        // Tab 0 serves as a tab that must never rebuild, while tab 1 is watched for search-tree
        // rebuilds.
        CreativeModeTab building = CreativeModeTabs.m_257478_().get(0);
        CreativeModeTab search = CreativeModeTabs.m_257478_().get(1);
        NetworkPayload logs = new NetworkPayload(Map.of(new ResourceLocation("logs"), List.of(new ResourceLocation("oak_log"))));
        var packet = new ClientboundUpdateTagsPacket(Map.of(Registries.f_256913_, logs, Registries.f_256728_, new NetworkPayload(Map.of())));
        // These are baselines, because the tab counters, Blocks.cacheRebuilds and EVENTS all
        // persist across tests.
        int rebuilds = search.searchTreeRebuilds;
        int blocks = Blocks.cacheRebuilds;
        int events = EVENTS.size();
        optimized(() -> {
            // The listener built with Connection(false) stores the tags, rebuilds the block cache
            // once, posts one event, and rebuilds the search tree off the test thread.
            ClientPacketListener remote = new ClientPacketListener(Loader.client, new Connection(false));
            remote.handleUpdateTags(packet);
            assertEquals(packet.m_179482_(), remote.tags);
            assertEquals(blocks + 1, Blocks.cacheRebuilds);
            assertEquals(events + 1, EVENTS.size());
            await(() -> search.searchTreeRebuilds == rebuilds + 1);
            assertNotEquals(Thread.currentThread(), search.rebuiltOn);
            // With Connection(true), the block cache is not rebuilt again, yet the search tree
            // still rebuilds in the background.
            new ClientPacketListener(Loader.client, new Connection(true)).handleUpdateTags(packet);
            assertEquals(blocks + 1, Blocks.cacheRebuilds);
            await(() -> search.searchTreeRebuilds == rebuilds + 2);
            // With skipTagsRecipes off, the rebuild runs on the calling thread, so the count is
            // already 3 without waiting; three packets have posted three events.
            ZoompackOverridesConfig.INSTANCE.optimization.skipTagsRecipes = false;
            new ClientPacketListener(Loader.client, new Connection(true)).handleUpdateTags(packet);
            assertEquals(rebuilds + 3, search.searchTreeRebuilds);
            assertSame(Thread.currentThread(), search.rebuiltOn);
            assertEquals(events + 3, EVENTS.size());
            assertEquals(0, building.searchTreeRebuilds);
        });
    }

    @Test
    void recipesPacketSetsUpTheRecipeBookAndItsSearchTreeOffThread() throws Throwable {
        LocalPlayer player = new LocalPlayer();
        Recipe<?> kept = new Recipe<Object>() {
        };
        // Holds once the entry for SearchRegistry.f_119943_ in Loader.client.searchTrees equals
        // what the player's m_108631_().m_90639_() returns.
        BooleanSupplier searchable = () -> player.m_108631_().m_90639_().equals(Loader.client.searchTrees.get(SearchRegistry.f_119943_));
        int events = EVENTS.size();
        optimized(() -> {
            Loader.client.f_91074_ = player;
            ClientPacketListener listener = new ClientPacketListener(Loader.client, new Connection(true));
            // Two recipes are sent first and then only kept, so the second packet must replace the
            // book rather than add to it, leaving one entry.
            listener.handleUpdateRecipes(new ClientboundUpdateRecipesPacket(List.of(new Recipe<Object>() {
            }, kept)));
            await(searchable);
            listener.handleUpdateRecipes(new ClientboundUpdateRecipesPacket(List.of(kept)));
            // Each packet posts one RecipesUpdatedEvent, and the second carries a manager holding
            // only kept.
            assertEquals(events + 2, EVENTS.size());
            assertEquals(List.of(kept), ((RecipesUpdatedEvent) EVENTS.get(events + 1)).getRecipeManager().m_44051_());
            assertEquals(1, player.m_108631_().m_90639_().size());
            await(searchable);
            // The client records the thread it built the search tree on, and it must not be the
            // test thread.
            assertNotEquals(Thread.currentThread(), Loader.client.searchTreeThread);
        });
    }

    @Test
    void crawlKeyReadsUpWhileThePlayerHasWeakKnees() throws Throwable {
        LocalPlayer weak = new LocalPlayer();
        LocalPlayer strong = new LocalPlayer();
        // Attaches a power container to the two test players only: weak gets medievalorigins
        // weak_knees and strong gets strong_knees. The listener stays registered but ignores every
        // other object.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, AttachCapabilitiesEvent.class, event -> {
            if (event.getObject() == weak || event.getObject() == strong) event.addCapability(new ResourceLocation("apoli", "powers"),
                    new PowerContainer(new ResourceLocation("medievalorigins", event.getObject() == weak ? "weak_knees" : "strong_knees")));
        });
        ToggleKeyMapping crawl = new ToggleKeyMapping("key.crawl");
        ToggleKeyMapping sneak = new ToggleKeyMapping("key.sneak");
        // Both keys are held down, so any difference comes from what isDown reports.
        crawl.setDown(true);
        sneak.setDown(true);
        optimized(() -> {
            Loader.client.f_91074_ = weak;
            // With the weak-knees player, crawl reads up while sneak is unaffected; with the
            // strong-knees player, crawl reads down.
            assertFalse(crawl.isDown());
            assertTrue(sneak.isDown());
            Loader.client.f_91074_ = strong;
            assertTrue(crawl.isDown());
        });
    }

    @Test
    void summonedZombiesDrawWithTheSpellTargetingLayer() {
        TestWorld.boot();
        ZombieRenderer vanilla = new SummonedZombieMultiRenderer(new EntityRendererProvider.Context()).vanillaRenderer();
        // The summoned zombie's vanilla renderer ends up with exactly one layer, the vanilla spell
        // targeting layer.
        assertEquals(1, vanilla.layers.size());
        assertInstanceOf(SpellTargetingLayer.Vanilla.class, vanilla.layers.get(0));
    }

    @Test
    void paleOakBoatRendersAsItsLeashRendererSays() {
        TestWorld.boot();
        // The boat renderer answers true here.
        assertTrue(new PaleOakBoatRenderer(new EntityRendererProvider.Context(), false).shouldRender(new Boat(), new Frustum(), 0, 0, 0));
    }
}
