package net.minecraft.network.protocol.game;

/** Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener (Minecraft). */
public interface ClientGamePacketListener {
}
