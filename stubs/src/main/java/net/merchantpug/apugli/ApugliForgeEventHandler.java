package net.merchantpug.apugli;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Stand-in for net.merchantpug.apugli.ApugliForgeEventHandler (Apugli): Apugli's Forge event listeners. */
public class ApugliForgeEventHandler {
    public static final List<LivingEntity> TICKED = new ArrayList<>();

    /** Ticks Apugli's per-entity state; the stand-in's entities hold none, so it only records the tick. */
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        TICKED.add(event.getEntity());
    }
}
