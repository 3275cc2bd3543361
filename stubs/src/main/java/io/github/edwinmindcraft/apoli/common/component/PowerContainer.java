package io.github.edwinmindcraft.apoli.common.component;

import java.util.Set;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/** Stand-in for io.github.edwinmindcraft.apoli.common.component.PowerContainer (Apoli): an entity's powers, as a capability. */
public class PowerContainer implements IPowerContainer, ICapabilityProvider {
    private final Set<ResourceLocation> powers;

    public PowerContainer(ResourceLocation... powers) {
        this.powers = Set.of(powers);
    }

    @Override
    public boolean hasPower(ResourceLocation power) {
        return powers.contains(power);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == CapabilityManager.get(new CapabilityToken<IPowerContainer>() {
        }) ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }
}
