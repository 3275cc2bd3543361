package net.minecraft.world;

/** Stand-in for net.minecraft.world.InteractionHand (Minecraft). */
public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
