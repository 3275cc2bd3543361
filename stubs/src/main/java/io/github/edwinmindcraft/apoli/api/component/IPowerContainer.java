package io.github.edwinmindcraft.apoli.api.component;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.LazyOptional;

/** Stand-in for io.github.edwinmindcraft.apoli.api.component.IPowerContainer (Apoli). */
public interface IPowerContainer {
    /** The entity's power container, held as a Forge capability; empty for null or for entities without one. */
    static LazyOptional<IPowerContainer> get(Entity entity) {
        if (entity == null) return LazyOptional.empty();
        return entity.getCapability(CapabilityManager.get(new CapabilityToken<IPowerContainer>() {
        }));
    }

    boolean hasPower(ResourceLocation power);
}
