package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.sounds.SoundEvents (Minecraft): the game's sounds. */
public class SoundEvents {
    public static final SoundEvent f_11677_ = new SoundEvent(new ResourceLocation("item.armor.equip_generic"));
}
