package io.redspace.ironsspellbooks.entity.mobs.raise_dead_summons;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;

/** Stand-in for io.redspace.ironsspellbooks.entity.mobs.raise_dead_summons.SummonedZombieMultiRenderer (Iron's Spells 'n Spellbooks): draws summoned zombies through a vanilla zombie renderer. */
public class SummonedZombieMultiRenderer {
    ZombieRenderer vanillaRenderer;

    public SummonedZombieMultiRenderer(EntityRendererProvider.Context context) {
        this.vanillaRenderer = new ZombieRenderer(context);
    }

    /** The renderer drawing summoned zombies the vanilla way. */
    public ZombieRenderer vanillaRenderer() {
        return vanillaRenderer;
    }
}
