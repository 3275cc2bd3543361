package net.merchantpug.apugli;

import net.minecraftforge.event.entity.living.LivingEvent;

/** Stand-in for net.merchantpug.apugli.ApugliForgeEventHandler (Apugli): Apugli's Forge event listeners. */
public class ApugliForgeEventHandler {
    /** Ticks Apugli's per-entity state; the stand-in's entities hold none. */
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
    }
}
