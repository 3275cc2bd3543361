/*
 * Replaces how the attribute screen builds and draws its list, so that attributes named in the
 * mod's dynamic-attributes config are judged by a value recomputed from their modifiers.
 * refreshData rebuilds the shared data list and recomputes the scroll position. renderEntry draws
 * each value centred in a 27-pixel column with its colour. Both call getFinalValue for listed
 * attributes when the fix is enabled, and both cancel so the original code does not run past the
 * injection point.
 */
package com.weltelio.zoompack_overrides_forge.mixin.apothhic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import dev.shadowsoffire.attributeslib.ALConfig;
import dev.shadowsoffire.attributeslib.api.IFormattableAttribute;
import dev.shadowsoffire.attributeslib.client.AttributesGui;
import dev.shadowsoffire.attributeslib.impl.BooleanAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AttributesGui.class)
public abstract class AttributesGuiMixin {

    @Shadow
    protected static boolean hideUnchanged;

    @Shadow
    protected static float scrollOffset;

    @Shadow
    @Final
    protected Font font;

    @Shadow
    protected List<AttributeInstance> data;

    @Shadow
    @Final
    protected Player player;

    @Shadow
    protected abstract int compareAttrs(AttributeInstance i1, AttributeInstance i2);

    @Shadow
    protected int startIndex;

    @Shadow
    protected abstract int getOffScreenRows();

    @Shadow public abstract AttributeInstance getHoveredSlot(int mouseX, int mouseY);

    private int mouseX;
    private int mouseY;

    /**
     * Runs in place of the whole original refresh: for each registered attribute it takes the
     * player's m_21051_ result, drops nulls and ids in ALConfig.hiddenAttributes, then sorts with
     * compareAttrs.
     */
    @Inject(at = @At(value = "HEAD"), method = "refreshData", cancellable = true, remap = false)
    public void refreshData(CallbackInfo ci) {
        data.clear();
        ForgeRegistries.ATTRIBUTES.getValues().stream()
                .map(a -> player.m_21051_(a))
                .filter(Objects::nonNull)
                .filter(ai -> !ALConfig.hiddenAttributes.contains(BuiltInRegistries.f_256951_.m_7981_(ai.m_22099_())))
                .filter(ai -> {
                    // With hideUnchanged on, listed dynamic attributes stay only when their
                    // recomputed value is non-zero; all others stay only when m_22115_ and
                    // m_22135_ differ.
                    if (hideUnchanged) {
                        ResourceLocation attributeResourceLocation = ForgeRegistries.ATTRIBUTES.getKey(ai.m_22099_());
                        String attributeId = attributeResourceLocation.toString();
                        if (ZoompackOverrides.CONFIG.attributeGuiFix.enabled && ZoompackOverrides.CONFIG.attributeGuiFix.dynamicAttributes.contains(attributeId)) {
                            return getFinalValue(ai) != 0;
                        }
                        return ai.m_22115_() != ai.m_22135_();
                    }
                    return true;
                }).forEach(data::add);
        // After sorting, startIndex is rebuilt from the scroll fraction with rounding half up:
        // scrollOffset 0.5 with 7 off-screen rows gives (int)(3.5 + 0.5) = 4.
        data.sort(this::compareAttrs);

        //In case the refreshData call changed our offscreen rows, to prevent us the user from being scrolled out of bounds.
        startIndex = (int) (scrollOffset * getOffScreenRows() + 0.5);
        ci.cancel();
    }

    @Inject(
            method = "renderEntry",
            cancellable = true,
            remap = true,
            at = @At(
                    shift = At.Shift.BEFORE,
                    value = "INVOKE",
                    remap = true,
                    target = "Lnet/minecraft/client/gui/GuiGraphics;drawString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;IIIZ)I"
            )
    )
    private void renderEntry(GuiGraphics gfx, AttributeInstance inst, int x, int y, int mouseX, int mouseY, final CallbackInfo ci) {
        PoseStack stack = gfx.m_280168_();
        int color = 0xFFFFFF;
        float scale = 1f;
        final IFormattableAttribute attr = (IFormattableAttribute) inst.m_22099_();
        MutableComponent value = attr.toValueComponent(null, inst.m_22135_(), TooltipFlag.Default.f_256752_);
        ResourceLocation attributeResourceLocation = ForgeRegistries.ATTRIBUTES.getKey(inst.m_22099_());
        String attributeId = attributeResourceLocation.toString();
        // For listed dynamic attributes the shown value is replaced by getFinalValue and coloured
        // green when positive, red when negative, and left white at zero.
        if (ZoompackOverrides.CONFIG.attributeGuiFix.enabled && ZoompackOverrides.CONFIG.attributeGuiFix.dynamicAttributes.contains(attributeId)) {
            double finalValue = getFinalValue(inst);
            value = attr.toValueComponent(null, finalValue, TooltipFlag.Default.f_256752_);
            if (finalValue > 0) {
                color = 0x55DD55;
            }
            else if (finalValue < 0) {
                color = 0xFF6060;
            }
        }

        // Text wider than 27 pixels is shrunk to fit: a 54-pixel value gets scale 0.5.
        if (font.m_92852_(value) > 27) {
            scale = 27f / font.m_92852_(value);
        }

        // This runs after the dynamic colouring, so for a ranged attribute any difference between
        // m_22135_ and m_22115_ overrides the sign colour, while equal values keep it.
        if (attr instanceof RangedAttribute) {
            if (inst.m_22135_() > inst.m_22115_()) {
                color = 0x55DD55;
            }
            else if (inst.m_22135_() < inst.m_22115_()) {
                color = 0xFF6060;
            }
        }
        else if (attr instanceof BooleanAttribute) {
            if (inst.m_22135_() > 0) {
                color = 0x55DD55;
            }
        }
        // Both coordinates are divided by scale: with x = 10, width 54 and scale 0.5, drawn x =
        // (82 + (27 - 27) / 2) / 0.5 = 164.
        gfx.m_280614_(font, value, (int)((x + 72 + (27f - font.m_92852_(value) * scale) / 2f) / scale), (int)((y+7) / scale), color, true);
        stack.m_85849_();
        // The injection sits just before the original drawString call, so cancelling replaces that
        // draw and everything after it in renderEntry.
        ci.cancel();
    }

    /**
     * Amounts from m_22104_ are summed per operation, except MULTIPLY_TOTAL, whose factors (1 +
     * amount) are multiplied starting from 1.
     */
    private double getFinalValue(AttributeInstance inst) {
        // With no non-zero modifier among m_22122_, m_22115_ is returned as is, or 0 when it is
        // NaN.
        if (inst.m_22122_().stream().anyMatch(modif -> modif.m_22218_() != 0)) {
            double[] numericValues = new double[3];

            for(AttributeModifier.Operation op : AttributeModifier.Operation.values()) {
                List<AttributeModifier> modifiers = new ArrayList<>(inst.m_22104_(op));
                double opValue = modifiers.stream().mapToDouble(AttributeModifier::m_22218_).reduce(op == AttributeModifier.Operation.MULTIPLY_TOTAL ? 1.0d : 0.0D, (res, elem) -> op == AttributeModifier.Operation.MULTIPLY_TOTAL ? res * (1.0D + elem) : res + elem);
                numericValues[op.ordinal()] = opValue;
            }

            double add = numericValues[AttributeModifier.Operation.ADDITION.ordinal()];
            double mult = numericValues[AttributeModifier.Operation.MULTIPLY_BASE.ordinal()];
            double multTotal = numericValues[AttributeModifier.Operation.MULTIPLY_TOTAL.ordinal()];
            boolean isBaseNan = Double.isNaN(inst.m_22115_());
            // A NaN base counts as 1, and 1 is subtracted after adding: base 1, MULTIPLY_BASE 0.5
            // and ADDITION 2 give 1 × 1.5 + 2 - 1 = 2.5, and one MULTIPLY_TOTAL of 0.2 then makes
            // about 3.0.
            double finalValue = (isBaseNan ? 1 : inst.m_22115_()) * (1 + mult) + add - 1;
            // The product is 1.0 when there are no total multipliers; a modifier of exactly -1
            // makes it 0.
            finalValue *= multTotal;
            // Rounds to one decimal place, half up: 2.75 becomes 27.5, then 28, then 2.8.
            double decimalized = finalValue * 10;
            long rounded = Math.round(decimalized);
            return rounded / 10.0;
        }
        else {
            boolean isBaseNan = Double.isNaN(inst.m_22115_());
            return isBaseNan ? 0 : inst.m_22115_();
        }
    }
}
