package dev.architectury.networking;

import net.minecraft.network.FriendlyByteBuf;

/** Stand-in for dev.architectury.networking.NetworkManager (Architectury): packet receivers by id. */
public class NetworkManager {
    /** Handles the payload of a packet sent under one id. */
    @FunctionalInterface
    public interface NetworkReceiver {
        void receive(FriendlyByteBuf buf);
    }
}
