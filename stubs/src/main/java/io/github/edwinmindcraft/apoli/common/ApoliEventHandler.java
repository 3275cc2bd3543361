package io.github.edwinmindcraft.apoli.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Stand-in for io.github.edwinmindcraft.apoli.common.ApoliEventHandler (Apoli): Apoli's Forge event listeners. */
public class ApoliEventHandler {
    public static final List<LivingEntity> TICKED = new ArrayList<>();

    /** Ticks the entity's powers; the stand-in's entities hold none, so it only records the tick. */
    public static void livingTick(LivingEvent.LivingTickEvent event) {
        TICKED.add(event.getEntity());
    }
}
