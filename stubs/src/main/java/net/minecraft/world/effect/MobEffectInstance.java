package net.minecraft.world.effect;

/** Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft): an applied effect. */
public class MobEffectInstance {
    private final MobEffect effect;

    public MobEffectInstance(MobEffect effect) {
        this.effect = effect;
    }

    public MobEffect m_19544_() {
        return effect;
    }
}
