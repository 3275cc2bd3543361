/*
 * Decides, per entity and render call, whether an aura should be drawn, and then draws it. The
 * entity's aura id must be set, the entity must be within range, and the id must match a
 * configured aura entry. Drawing renders the given model again into that aura's render type, using
 * that aura's shader.
 */
package com.weltelio.zoompack_overrides_forge.aura;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;
import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;
import com.weltelio.zoompack_overrides_forge.aura.client.AuraRenderTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;

public class AuraEffect {
    // Aura System

    public static void checkIfAuraShouldBeRendered(Entity entity, EntityModel model, PoseStack poseStack, MultiBufferSource bufferSource) {
        var auraEffect = entity.getCapability(AuraCapabilityProvider.AURA_CAPABILITY).orElse(null);
        if (auraEffect == null) return;
        // Null, empty and "none" all mean no aura. The null test comes first, so equals is never
        // called on null.
        if (auraEffect.getAuraId() == null || auraEffect.getAuraId().equals("none") || auraEffect.getAuraId().isEmpty())
            return;
        // Compares against MAX_DISTANCE times itself, so with MAX_DISTANCE 30 the bound is 900.
        if (entity.m_20280_(Minecraft.m_91087_().f_91074_) <= AuraRenderTypes.MAX_DISTANCE * AuraRenderTypes.MAX_DISTANCE)
            renderAura(poseStack, bufferSource, model, auraEffect);
    }

    public static void renderAura(PoseStack poseStack, MultiBufferSource buffer, EntityModel<?> model, AuraCapability auraEffect) {
        String effectId = auraEffect.getAuraId();

        ZoompackOverridesConfig.AuraEntry config = null;
        // Linear search in which the first entry whose id matches wins. An id with no matching
        // entry draws nothing.
        for (ZoompackOverridesConfig.AuraEntry entry : ZoompackOverrides.CONFIG.aura.auras) {
            if (entry.id().equals(effectId)) {
                config = entry;
                break;
            }
        }

        if (config == null) return;

        VertexConsumer auraBuffer = buffer.m_6299_(AuraRenderTypes.getRenderType(config));
        // Passes the level's m_46467_ value, cast to float, to the shader before drawing.
        AuraRenderTypes.getShaderInstance(config.id()).f_173319_.m_5985_((float) Minecraft.m_91087_().f_91073_.m_46467_());
        // The flag is true only while the model renders into the aura buffer and is reset right
        // after.
        AuraRenderTypes.IS_RENDERING = true;
        model.m_7695_(poseStack, auraBuffer, 0xF000F0, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        AuraRenderTypes.IS_RENDERING = false;
    }
}
