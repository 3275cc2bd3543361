/*
 * Once the summoned-zombie multi-renderer's constructor returns, swaps its stored zombie renderer
 * for a new ZombieRenderer built from the same context, with a SpellTargetingLayer.Vanilla passed
 * to its m_115326_.
 */
package com.weltelio.zoompack_overrides_forge.mixin.client.irons_spellbooks;

import io.redspace.ironsspellbooks.entity.mobs.raise_dead_summons.SummonedZombieMultiRenderer;
import io.redspace.ironsspellbooks.render.SpellTargetingLayer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SummonedZombieMultiRenderer.class)
public class ZombieRendererMixin {
    @Shadow ZombieRenderer vanillaRenderer;

    /**
     * Injected at RETURN so this assignment replaces whatever the constructor stored; remap is off
     * because the target constructor belongs to another mod.
     */
    @Inject(method = "<init>", at = @At(value = "RETURN"), remap = false)
    private void changeZombieRenderer(EntityRendererProvider.Context pContext, CallbackInfo ci) {
        this.vanillaRenderer = new ZombieRenderer(pContext);
        this.vanillaRenderer.m_115326_(new SpellTargetingLayer.Vanilla(this.vanillaRenderer));
    }
}
