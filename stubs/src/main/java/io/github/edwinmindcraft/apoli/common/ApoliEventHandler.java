package io.github.edwinmindcraft.apoli.common;

import net.minecraftforge.event.entity.living.LivingEvent;

/** Stand-in for io.github.edwinmindcraft.apoli.common.ApoliEventHandler (Apoli): Apoli's Forge event listeners. */
public class ApoliEventHandler {
    /** Ticks the entity's powers; the stand-in's entities hold none. */
    public static void livingTick(LivingEvent.LivingTickEvent event) {
    }
}
