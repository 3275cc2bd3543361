package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.sounds.SoundEvent (Minecraft): a named sound. */
public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
