package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for net.minecraft.client.model.EntityModel (Minecraft): records the buffers it is drawn into. */
public abstract class EntityModel<T> {
    /** Every buffer this model was drawn into, in order. */
    public final List<VertexConsumer> drawnInto = new ArrayList<>();

    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        drawnInto.add(buffer);
    }
}
