/*
 * Forge event handlers that attach the aura capability to living entities and register its type.
 * They also resend an entity's aura id to tracking clients whenever that entity is hurt.
 */
package com.weltelio.zoompack_overrides_forge.aura;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "zoompack_overrides_forge", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AuraEvents {
    @SubscribeEvent
    public static void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event) {
        // Only living entities get an aura. The presence check keeps a second provider from being
        // added when one is already attached.
        if (!(event.getObject() instanceof LivingEntity)) return;
        if (!event.getObject().getCapability(AuraCapabilityProvider.AURA_CAPABILITY).isPresent())
            event.addCapability(new ResourceLocation("zoompack_overrides_forge:aura"), new AuraCapabilityProvider());
    }

    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(AuraCapability.class);
    }

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        // Entities without the capability send nothing. Otherwise the current id goes to every
        // client tracking this entity.
        entity.getCapability(AuraCapabilityProvider.AURA_CAPABILITY).ifPresent(aura -> {
            ZoompackOverrides.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), new AuraSyncPacket(entity.m_19879_(), aura.getAuraId()));
        });
    }

    public static void register() {
    }
}
