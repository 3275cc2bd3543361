package net.minecraft.network.protocol;

/** Stand-in for net.minecraft.network.protocol.Packet (Minecraft): a packet handled by a listener of type T. */
public interface Packet<T> {
}
