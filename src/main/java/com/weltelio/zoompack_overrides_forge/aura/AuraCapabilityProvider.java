/*
 * Supplies the aura capability to an entity and persists it. One AuraCapability is created on
 * first use and is shared by the capability lookup, NBT save and NBT load. The static setAuraId
 * changes an entity's aura and then sends an AuraSyncPacket, so clients tracking that entity get
 * the same id.
 */
package com.weltelio.zoompack_overrides_forge.aura;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AuraCapabilityProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * Obtained through the token's type, so getCapability in every provider compares against this
     * one static instance.
     */
    public static Capability<AuraCapability> AURA_CAPABILITY = CapabilityManager.get(new CapabilityToken<AuraCapability>() {
    });

    private AuraCapability auraCapability = null;
    private final LazyOptional<AuraCapability> auraCapabilityLazyOptional = LazyOptional.of(this::createAuraCapability);

    /**
     * Lazily creates the single instance. The LazyOptional and both NBT methods go through here,
     * so they never hold different objects.
     */
    private AuraCapability createAuraCapability() {
        if (auraCapability == null) {
            auraCapability = new AuraCapability();
        }
        return auraCapability;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction direction) {
        // Answers only the aura capability. The side argument is ignored, and any other capability
        // gets an empty optional.
        if (capability == AURA_CAPABILITY) {
            return auraCapabilityLazyOptional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        var tag = new CompoundTag();
        createAuraCapability().saveNbtData(tag);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag compoundTag) {
        createAuraCapability().loadNbtData(compoundTag);
    }


    public static void setAuraId(Entity entity, String auraId) {
        // Does nothing when the entity has no aura capability. Otherwise the packet carries the id
        // that was just stored.
        entity.getCapability(AuraCapabilityProvider.AURA_CAPABILITY).ifPresent(aura -> {
            aura.setAuraId(auraId);
            ZoompackOverrides.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), new AuraSyncPacket(entity.m_19879_(), aura.getAuraId()));
        });
    }
}
