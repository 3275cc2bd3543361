package io.github.edwinmindcraft.apoli.api.component;

/** Stand-in for io.github.edwinmindcraft.apoli.api.component.IPowerContainer (Apoli). */
public interface IPowerContainer {
    /** The entity's power container, held as a Forge capability; empty for null or for entities without one. */
    static net.minecraftforge.common.util.LazyOptional<IPowerContainer> get(net.minecraft.world.entity.Entity entity) {
        if (entity == null) return net.minecraftforge.common.util.LazyOptional.empty();
        return entity.getCapability(net.minecraftforge.common.capabilities.CapabilityManager.get(new net.minecraftforge.common.capabilities.CapabilityToken<IPowerContainer>() {
        }));
    }

    boolean hasPower(net.minecraft.resources.ResourceLocation power);
}
