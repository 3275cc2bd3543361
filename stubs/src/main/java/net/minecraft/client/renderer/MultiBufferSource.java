package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Stand-in for net.minecraft.client.renderer.MultiBufferSource (Minecraft): hands out a buffer per render type. */
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);
}
