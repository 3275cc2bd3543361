package net.minecraft.client.renderer.entity;

/** Stand-in for net.minecraft.client.renderer.entity.BoatRenderer (Minecraft). */
public class BoatRenderer {
    private final boolean hasChest;

    /**
     * The context is ignored here, while Minecraft's BoatRenderer builds its boat models from it.
     */
    public BoatRenderer(EntityRendererProvider.Context context, boolean hasChest) {
        this.hasChest = hasChest;
    }
}
