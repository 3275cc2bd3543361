package io.sedu.mc.parties.api.helper;

import io.sedu.mc.parties.data.ServerPlayerData;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for io.sedu.mc.parties.api.helper.PlayerAPI (Parties mod): looks up online players' data. */
public class PlayerAPI {
    public static ServerPlayer getNormalServerPlayer(UUID player) {
        ServerPlayerData data = ServerPlayerData.playerList.get(player);
        return data == null ? null : data.getPlayer();
    }

    public static void getPlayer(UUID player, Consumer<ServerPlayerData> action) {
        ServerPlayerData data = ServerPlayerData.playerList.get(player);
        if (data != null) action.accept(data);
    }
}
