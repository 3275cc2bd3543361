package io.redspace.ironsspellbooks.render;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

/** Stand-in for io.redspace.ironsspellbooks.render.SpellTargetingLayer (Iron's Spells 'n Spellbooks). */
public class SpellTargetingLayer {
    /** Stand-in for io.redspace.ironsspellbooks.render.SpellTargetingLayer.Vanilla (Iron's Spells 'n Spellbooks): the layer for vanilla renderers. */
    public static class Vanilla<T, M> extends RenderLayer<T, M> {
        public Vanilla(RenderLayerParent<T, M> renderer) {
            super(renderer);
        }
    }
}
