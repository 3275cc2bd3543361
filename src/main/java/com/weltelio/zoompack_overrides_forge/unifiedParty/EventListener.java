package com.weltelio.zoompack_overrides_forge.unifiedParty;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zoompack_overrides_forge", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventListener {
    private static long ticks = 0L;

    public static Map<Long, Consumer<MinecraftServer>> executeAfterTicks = new HashMap<>();

    public static Map<UUID, Consumer<ServerPlayer>> executeOnPlayerLogin = new HashMap<>();

    public static void register() { }
    public static Long getTicks() {
        return ticks;
    }
}
