package net.minecraft.client.renderer.entity;

/** Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (Minecraft). */
public interface EntityRendererProvider {
    /** Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider.Context (Minecraft): what renderers are built from; nothing is held yet. */
    class Context {
    }
}
