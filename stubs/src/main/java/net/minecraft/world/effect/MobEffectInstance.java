package net.minecraft.world.effect;

/** Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft): an applied effect. */
public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int m_19564_() {
        return amplifier;
    }

    public MobEffect m_19544_() {
        return effect;
    }
}
