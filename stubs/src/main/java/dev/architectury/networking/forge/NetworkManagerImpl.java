package dev.architectury.networking.forge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for dev.architectury.networking.forge.NetworkManagerImpl (Architectury): the Forge side of its networking. */
public class NetworkManagerImpl {
    private static final Map<ResourceLocation, NetworkManager.NetworkReceiver> C2S_RECEIVER = new HashMap<>();

    public static void registerC2SReceiver(ResourceLocation id, NetworkManager.NetworkReceiver receiver) {
        C2S_RECEIVER.put(id, receiver);
    }

    /** The packet telling a player who logs in which ids the server receives. */
    public static FriendlyByteBuf loggedIn() {
        return sendSyncPacket(C2S_RECEIVER);
    }

    static FriendlyByteBuf sendSyncPacket(Map<ResourceLocation, NetworkManager.NetworkReceiver> map) {
        List<ResourceLocation> ids = new ArrayList<>(map.keySet());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(ids.size());
        for (ResourceLocation id : ids) {
            buf.m_130085_(id);
        }
        return buf;
    }
}
