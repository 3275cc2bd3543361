package net.minecraftforge.network;

/** Stand-in for net.minecraftforge.network.NetworkDirection (Forge). */
public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}
