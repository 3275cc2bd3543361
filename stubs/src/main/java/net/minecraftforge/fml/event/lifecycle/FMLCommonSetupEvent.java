package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (Forge). */
public class FMLCommonSetupEvent extends Event {
}
