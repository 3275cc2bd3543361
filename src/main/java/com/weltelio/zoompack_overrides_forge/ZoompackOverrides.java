/*
 * Serves as the mod's entry point. The constructor boots the integration modules, registers and
 * caches the config, hooks listeners onto the mod event bus, registers the aura sync packet on a
 * network channel, and finally subscribes this instance to the game event bus. The nested
 * client-only class loads one shader for each aura listed in the config and passes each loaded
 * instance to AuraRenderTypes under that aura's id.
 */
package com.weltelio.zoompack_overrides_forge;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.logging.LogUtils;
import com.weltelio.zoompack_overrides_forge.apoli.ApoliHooks;
import com.weltelio.zoompack_overrides_forge.apothic.ModifierSourceExtraTypes;
import com.weltelio.zoompack_overrides_forge.architectury.ArchitecturyContext;
import com.weltelio.zoompack_overrides_forge.attributes.Attributes;
import com.weltelio.zoompack_overrides_forge.aura.AuraEvents;
import com.weltelio.zoompack_overrides_forge.aura.AuraSyncPacket;
import com.weltelio.zoompack_overrides_forge.aura.client.AuraRenderTypes;
import com.weltelio.zoompack_overrides_forge.economy.EconomyEvents;
import com.weltelio.zoompack_overrides_forge.effects.Effects;
import com.weltelio.zoompack_overrides_forge.kubeJS.KubeJSPlugin;
import com.weltelio.zoompack_overrides_forge.stats.OneShotStat;
import com.weltelio.zoompack_overrides_forge.stats.ProjectileDamageStat;

import elocindev.necronomicon.api.config.v1.NecConfigAPI;

import java.io.IOException;

import net.blay09.mods.balm.api.Balm;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;

@Mod(ZoompackOverrides.MODID)
public class ZoompackOverrides {

    public static final String MODID = "zoompack_overrides_forge";
    
    public static final Logger LOGGER = LogUtils.getLogger();
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance checks compare the remote side's protocol string with PROTOCOL_VERSION, so a
     * client and server accept each other only when both report "1".
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Null until the constructor runs; every reader, including onRegisterShaders below, depends on
     * that assignment having happened first.
     */
    public static ZoompackOverridesConfig CONFIG;

    public ZoompackOverrides() {
        ArchitecturyContext.bootstrap();
        Balm.initialize(MODID);
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registration comes before the read of INSTANCE on the next line, so CONFIG captures
        // whatever INSTANCE refers to once the config has been registered.
        NecConfigAPI.registerConfig(ZoompackOverridesConfig.class);
        CONFIG = ZoompackOverridesConfig.INSTANCE;
        modEventBus.addListener(this::commonSetup);
        EconomyEvents.bootstrap();
        Attributes.register(modEventBus);
        Effects.register(modEventBus);
        ModifierSourceExtraTypes.register();
        ProjectileDamageStat.register();
        KubeJSPlugin.register();
        OneShotStat.register();
        AuraEvents.register();
        ApoliHooks.bootstrap();

        // The discriminator increments after each registration, so any message added later takes
        // the next id; both sides must register in the same order for the ids to line up.
        int packetId = 0;
        CHANNEL.registerMessage(packetId++, AuraSyncPacket.class, AuraSyncPacket::encode, AuraSyncPacket::decode, AuraSyncPacket::handle);
        // EntityAttributeModificationEvent is delivered on the mod bus, so a listener added here
        // is what reaches applyAttribs.
        modEventBus.addListener(this::applyAttribs);
        // Capability registration is a mod-bus event too, so AuraEvents' game-bus subscription
        // alone would never deliver it.
        modEventBus.addListener(AuraEvents::onRegisterCapabilities);

        // Puts this instance's @SubscribeEvent methods, such as onServerStarting, on the game bus.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }

    @SubscribeEvent
    public void applyAttribs(EntityAttributeModificationEvent e){
        // All attribute attachment is left to Attributes, which receives the event to add player
        // attributes to.
        Attributes.registerPlayerAttributes(e);
    }


    /**
     * Registered automatically on the mod bus and only on the client distribution, so a dedicated
     * server never loads these shaders.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterShaders(RegisterShadersEvent event){
            // Registers one shader per configured aura; with the default config there is a single
            // entry whose id and shader location are both "zoompack_overrides_forge:aura".
            CONFIG.aura.auras.forEach(aura -> {
                try {
                    // The callback runs with the loaded instance and stores it under aura.id(),
                    // the same key that render code uses to find the shader for that aura.
                    event.registerShader(new ShaderInstance(event.getResourceProvider(), new ResourceLocation(aura.shaderLocation()), DefaultVertexFormat.f_85812_), shaderInstance -> {
                        ZoompackOverrides.LOGGER.info("Registered shader: {}", shaderInstance.m_173365_());
                        AuraRenderTypes.setShaderInstance(aura.id(), shaderInstance);
                    });
                } catch (IOException e) {
                    // The lambda given to forEach cannot throw a checked IOException, so a failed
                    // shader load is rethrown unchecked, which also stops the loop before any
                    // remaining auras.
                    throw new RuntimeException(e);
                }
            });
            
        }
    }
}
