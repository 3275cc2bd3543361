/*
 * Makes the crawl toggle key read as released for a player who holds the weak_knees power. After
 * isDown returns, a mapping named key.crawl gets the local player's power container checked, and
 * when that power is present the result is overridden with false. Any other key, or a player
 * without a container, keeps the original answer.
 */
package com.weltelio.zoompack_overrides_forge.mixin.crawl;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ToggleKeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ToggleKeyMapping.class)
public class KeyMappingMixin {
    /**
     * Power id medievalorigins:weak_knees, built once and shared by every instance.
     */
    private static ResourceLocation WEAK_KNEES = new ResourceLocation("medievalorigins", "weak_knees");

    @Inject(at = @At("RETURN"), remap = true, method = "isDown", cancellable = true)
    private void isDown(CallbackInfoReturnable<Boolean> cir) {
        ToggleKeyMapping toggleKeyMapping = (ToggleKeyMapping) (Object) this;
        String name = toggleKeyMapping.m_90860_();
        if (Objects.equals(name, "key.crawl")) {
            LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;
            LazyOptional<IPowerContainer> possibleOriginContainer = IPowerContainer.get(localPlayer);
            // An absent or empty container leaves the original result in place.
            if (!possibleOriginContainer.isPresent()) {
                return;
            }
            IPowerContainer originContainer = possibleOriginContainer.orElse(null);
            if (originContainer == null) {
                return;
            }
            boolean hasWeakKnees = originContainer.hasPower(WEAK_KNEES);
            if (hasWeakKnees) {
                cir.setReturnValue(false);
                cir.cancel();
            }
        }
    }
}
