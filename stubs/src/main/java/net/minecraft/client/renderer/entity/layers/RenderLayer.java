package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RenderLayerParent;

/** Stand-in for net.minecraft.client.renderer.entity.layers.RenderLayer (Minecraft): an extra layer drawn over an entity. */
public abstract class RenderLayer<T, M> {
    private final RenderLayerParent<T, M> renderer;

    public RenderLayer(RenderLayerParent<T, M> renderer) {
        this.renderer = renderer;
    }
}
