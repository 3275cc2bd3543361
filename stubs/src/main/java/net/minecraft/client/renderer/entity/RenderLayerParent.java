package net.minecraft.client.renderer.entity;

/** Stand-in for net.minecraft.client.renderer.entity.RenderLayerParent (Minecraft): a renderer that render layers attach to. */
public interface RenderLayerParent<T, M> {
}
