package net.minecraft.world;

/** Stand-in for net.minecraft.world.InteractionResult (Minecraft). */
public enum InteractionResult {
    /**
     * Only two of the game's results; SUCCESS and FAIL are absent.
     */
    CONSUME,
    PASS
}
