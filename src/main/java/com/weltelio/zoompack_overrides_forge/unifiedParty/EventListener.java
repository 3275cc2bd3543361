/*
 * Subscribes to Forge events to register the zparty commands, count server ticks and run deferred
 * work, either at a chosen tick or at a given player's next login. Both queues are public static
 * maps filled elsewhere, and entries are removed as they run, so each runs once. At login, party
 * members are also passed to the party handlers.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty;

import com.weltelio.zoompack_overrides_forge.unifiedParty.commands.ZoomersPartiesCmd;
import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.UPStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zoompack_overrides_forge", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventListener {
    private static long ticks = 0L;

    /**
     * Keys are absolute tick counts. An entry runs on the first tick where ticks reaches its key:
     * with ticks at 100, a key of 105 runs five ticks later, and a key already passed runs on the
     * next tick. Only one action fits per key.
     */
    public static Map<Long, Consumer<MinecraftServer>> executeAfterTicks = new HashMap<>();

    public static Map<UUID, Consumer<ServerPlayer>> executeOnPlayerLogin = new HashMap<>();

    public static void register() { }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ZoomersPartiesCmd.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The event fires in both phases, so counting only END gives one increment per tick.
        if (event.phase != TickEvent.Phase.END) return;
        ticks++;
        executeAfterTicks.entrySet().removeIf(entry -> {
            if (entry.getKey() > ticks) return false;
            entry.getValue().accept(event.getServer());
            return true;
        });
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        ServerPlayer player = (ServerPlayer) event.getEntity();
        IUnifiedStorage dataProvider = PartyContainer.PARTY_AND_PMMO.getDataProvider(player.m_20194_());
        if (!dataProvider.isPlayerInParty(player)) return;
        UPStorage.PartyData party = dataProvider.getByPlayer(player);
        PartyContainer.PARTY_AND_PMMO.onPlayerLoggedIn(new UnifiedPartyEvent(party.partyId(), player, null, party));
        // This line is reached only for party members, so a login action queued for anyone else
        // stays in the map.
        Consumer<ServerPlayer> action = executeOnPlayerLogin.remove(player.m_20148_());
        if (action != null) action.accept(player);
    }
    public static Long getTicks() {
        return ticks;
    }
}
