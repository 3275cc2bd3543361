/*
 * Wraps an attribute modifier as a source entry for the attributes library's client code, ordering
 * entries by the modifier's m_22214_ value and drawing a small icon for it. The icon is chosen in
 * blitCorrectTexture and drawn at 0,0 after render() has set up the pose stack.
 */
package com.weltelio.zoompack_overrides_forge.apothic;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.shadowsoffire.attributeslib.client.ModifierSource;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttributeModifierSource extends ModifierSource<AttributeModifier> {

    private static final ResourceLocation PMMO_ICON_LOCATION = new ResourceLocation("pmmo", "textures/gui/star.png");
    private static final ResourceLocation KJS_EVENT_LOCATION = new ResourceLocation("minecraft", "textures/item/nether_star.png");

    private static final UUID KJS_EVENT_UUID = UUID.fromString("85883543-c4a3-406e-ba46-9cb463a56225");

    public AttributeModifierSource(AttributeModifier data) {
        super(ModifierSourceExtraTypes.ATTRIBUTE_MODIFIER, Comparator.comparing(AttributeModifier::m_22214_), data);
    }

    public void render(GuiGraphics gfx, Font font, int x, int y) {
        float scale = 0.5F;
        PoseStack stack = gfx.m_280168_();
        stack.m_85836_();
        stack.m_85841_(scale, scale, 1F);
        // Dividing by the 0.5 scale doubles the position, so x 10, y 6 are passed as 20, 12.
        stack.m_252880_(x / scale, y / scale, 0);
        blitCorrectTexture(gfx, 0, 0);
        stack.m_85849_();
    }

    private void blitCorrectTexture(GuiGraphics gfx, int x, int y) {
    // The UUID test comes first, so a modifier with KJS_EVENT_UUID gets the nether star even if
    // its m_22214_ text contains pmmo in any letter case; a modifier matching neither test draws
    // nothing.
    if (data.m_22209_().equals(KJS_EVENT_UUID))
        gfx.m_280163_(KJS_EVENT_LOCATION, x, y, 0, 0, 16, 16, 18, 18);
    else if (data.m_22214_().toLowerCase().contains("pmmo"))
        gfx.m_280163_(PMMO_ICON_LOCATION, x, y, 0, 0, 16, 16, 18, 18);
    }
}
