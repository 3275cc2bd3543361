package net.minecraftforge.eventbus.api;

/** Stand-in for net.minecraftforge.eventbus.api.EventPriority (Forge): listeners run from HIGHEST to LOWEST. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
