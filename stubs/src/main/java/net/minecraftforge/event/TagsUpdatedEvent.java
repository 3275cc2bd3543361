package net.minecraftforge.event;

import net.minecraft.core.RegistryAccess;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for net.minecraftforge.event.TagsUpdatedEvent (Forge): posted after tags are applied. */
public class TagsUpdatedEvent extends Event {
    /**
     * Forge exposes getRegistryAccess; this stub has no getters for these fields.
     */
    private final RegistryAccess registryAccess;
    private final boolean fromClientPacket;
    private final boolean isIntegratedServer;

    public TagsUpdatedEvent(RegistryAccess registryAccess, boolean fromClientPacket, boolean isIntegratedServer) {
        this.registryAccess = registryAccess;
        this.fromClientPacket = fromClientPacket;
        this.isIntegratedServer = isIntegratedServer;
    }
}
