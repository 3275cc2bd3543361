package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** Stand-in for net.minecraft.client.model.EntityModel (Minecraft): a model drawn into a buffer; the stand-in renders nothing. */
public abstract class EntityModel<T> {
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }
}
