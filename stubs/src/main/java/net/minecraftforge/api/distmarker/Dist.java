package net.minecraftforge.api.distmarker;

/** Stand-in for net.minecraftforge.api.distmarker.Dist (Forge). */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
