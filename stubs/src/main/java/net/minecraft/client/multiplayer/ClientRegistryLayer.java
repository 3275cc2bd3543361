package net.minecraft.client.multiplayer;

/** Stand-in for net.minecraft.client.multiplayer.ClientRegistryLayer (Minecraft). */
public enum ClientRegistryLayer {

}
