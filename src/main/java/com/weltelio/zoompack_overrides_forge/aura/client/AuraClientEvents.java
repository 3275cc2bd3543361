/*
 * Forwards each client-side post-render of a living entity to
 * AuraEffect.checkIfAuraShouldBeRendered, with the entity, a value from its renderer, the pose
 * stack and the buffer source, so auras draw after the entity.
 */
package com.weltelio.zoompack_overrides_forge.aura.client;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;
import com.weltelio.zoompack_overrides_forge.aura.AuraEffect;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge event bus for the client distribution only.
 */
@Mod.EventBusSubscriber(modid = ZoompackOverrides.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class AuraClientEvents {
    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Post<?, ?> event) {
        AuraEffect.checkIfAuraShouldBeRendered(event.getEntity(), event.getRenderer().m_7200_(), event.getPoseStack(), event.getMultiBufferSource());
    }
}
