/*
 * Exercises the aura capability end to end: attaching it to living entities, saving it to NBT,
 * syncing it from a server entity to the client entity registered under the same key, and drawing
 * it through RenderLivingEvent.Post with a per-aura shader. The pair helper builds the two linked
 * entities that the sync tests share. The aura helper reads the capability and yields null where
 * none is attached, which the tests use to show that plain entities get no aura. Each test calls
 * TestWorld.boot before it touches the config, the channel or the client level.
 */
package com.weltelio.zoompack_overrides_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.weltelio.zoompack_overrides_forge.aura.AuraCapability;
import com.weltelio.zoompack_overrides_forge.aura.AuraCapabilityProvider;
import com.weltelio.zoompack_overrides_forge.aura.client.AuraRenderTypes;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard.ShaderStateShard;
import net.minecraft.client.renderer.RenderStateShard.TextureStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderType.CompositeRenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;
import standin.Loader;

class AuraTest {
    /**
     * Yields null rather than throwing when the entity has no aura capability, so callers can
     * assert that one was never attached.
     */
    private static AuraCapability aura(Entity entity) {
        return entity.getCapability(AuraCapabilityProvider.AURA_CAPABILITY).orElse(null);
    }

    /** A server entity and the client's copy of it under its network id. */
    private static LivingEntity[] pair() {
        // Runs before the overworld and Loader.client.f_91073_ are used on the next lines.
        TestWorld.boot();
        LivingEntity server = new LivingEntity();
        LivingEntity client = new LivingEntity();
        TestWorld.overworld().m_7967_(server);
        // The client copy is stored under the key server.m_19879_() returns, so a sync packet
        // about the server entity updates this client object.
        Loader.client.f_91073_.addEntity(server.m_19879_(), client);
        return new LivingEntity[] {server, client};
    }

    @Test
    void livingEntitiesGetOneAuraSavedToNbt() {
        TestWorld.boot();
        assertTrue(CapabilityManager.registered().contains(AuraCapabilityProvider.AURA_CAPABILITY));
        LivingEntity living = new LivingEntity();
        assertEquals("none", aura(living).getAuraId());
        assertNull(aura(new Entity()));
        // Posting a second attach event for a living entity that already has an aura adds no
        // provider, so an entity never carries two auras.
        var again = new AttachCapabilitiesEvent<>(Entity.class, (Entity) living);
        MinecraftForge.EVENT_BUS.post(again);
        assertTrue(again.getCapabilities().isEmpty());

        // Round trip: the provider writes the id under the key zof_aura, and a fresh provider
        // reads it back, so the id survives serializeNBT and deserializeNBT.
        AuraCapabilityProvider saved = new AuraCapabilityProvider();
        saved.getCapability(AuraCapabilityProvider.AURA_CAPABILITY).ifPresent(a -> a.setAuraId("fire"));
        CompoundTag tag = saved.serializeNBT();
        assertEquals("fire", tag.m_128461_("zof_aura"));
        AuraCapabilityProvider loaded = new AuraCapabilityProvider();
        loaded.deserializeNBT(tag);
        assertEquals("fire", loaded.getCapability(AuraCapabilityProvider.AURA_CAPABILITY).orElse(null).getAuraId());
    }

    @Test
    void settingAnAuraReachesTheTrackingClient() {
        LivingEntity[] e = pair();
        // The static setAuraId both stores the id on the server entity and sends a packet; e[1]
        // can only change through that packet.
        AuraCapabilityProvider.setAuraId(e[0], "fire");
        assertEquals("fire", aura(e[0]).getAuraId());
        assertEquals("fire", aura(e[1]).getAuraId());
        // The channel's toString lists its name, its protocol and its packet indexes, which pins
        // AuraSyncPacket as index 0 on protocol 1.
        assertEquals("zoompack_overrides_forge:main (protocol 1): 0=AuraSyncPacket", ZoompackOverrides.CHANNEL.toString());
        // The last packet sent targets the players tracking the server entity, not every player.
        assertEquals("tracking_entity(" + e[0] + ")", ZoompackOverrides.CHANNEL.sent.get(ZoompackOverrides.CHANNEL.sent.size() - 1).target().toString());
    }

    @Test
    void packetsForUnknownEntitiesOrNoLevelAreDropped() {
        LivingEntity[] e = pair();
        // This entity was never added to a level and has no client copy, so its packet must be
        // ignored without an error.
        AuraCapabilityProvider.setAuraId(new LivingEntity(), "fire");
        ClientLevel level = Loader.client.f_91073_;
        // With the client level cleared, the handler has nowhere to look the entity up, so this
        // packet is dropped too; finally puts the level back for later tests that share
        // Loader.client.
        Loader.client.f_91073_ = null;
        try {
            AuraCapabilityProvider.setAuraId(e[0], "fire");
        } finally {
            Loader.client.f_91073_ = level;
        }
        // e[1] keeps the default id, which shows that neither packet was applied.
        assertEquals("none", aura(e[1]).getAuraId());
    }

    @Test
    void hurtResendsTheAura() {
        LivingEntity[] e = pair();
        // Setting the id on the capability directly sends nothing, so the client sees fire only if
        // the hurt handling re-sends the aura.
        aura(e[0]).setAuraId("fire");
        e[0].m_6469_(TestWorld.overworld().m_269111_().m_269425_(), 1);
        assertEquals("fire", aura(e[1]).getAuraId());
    }

    @Test
    void drawsConfiguredAuraOfNearEntitiesAfterRendering() {
        TestWorld.boot();
        // The first configured aura supplies the id that is expected to draw.
        String id = ZoompackOverrides.CONFIG.aura.auras.get(0).id();
        // Fixing the game time lets the shader's last recorded uniform value be checked as 1234
        // below.
        Loader.client.f_91073_.setGameTime(1234);
        List<RenderType> types = new ArrayList<>();
        List<String> draws = new ArrayList<>();
        // Records each RenderType the aura pass asks for and hands back an empty consumer, since
        // only the requests are checked.
        MultiBufferSource buffers = type -> {
            types.add(type);
            return new VertexConsumer() { };
        };
        // The model logs the light value and whether IS_RENDERING is set at the moment it draws.
        EntityModel<LivingEntity> model = new EntityModel<>() {
            @Override
            public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
                draws.add(light + " " + AuraRenderTypes.IS_RENDERING);
            }
        };
        var renderer = new LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>>(model) { };
        Entity player = Loader.client.f_91074_;
        // Each row is an aura id and an x offset from the client player. The configured id at
        // offsets 30 and 0 draws, while offset 31, an unknown id, "none" and the empty string do
        // not, giving exactly the two draws asserted below.
        for (Object[] c : new Object[][] {{id, 30}, {id, 31}, {"unknown", 0}, {"none", 0}, {"", 0}, {id, 0}}) {
            LivingEntity entity = new LivingEntity();
            entity.m_7678_(player.m_20185_() + (int) c[1], player.m_20186_(), player.m_20189_(), 0, 0);
            aura(entity).setAuraId((String) c[0]);
            MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, renderer, new PoseStack(), buffers));
        }
        // Both draws got the same light value and ran with IS_RENDERING set.
        assertEquals(List.of("15728880 true", "15728880 true"), draws);
        // The flag is cleared again once drawing ends.
        assertFalse(AuraRenderTypes.IS_RENDERING);
        // Both draws of the same aura got the very same RenderType instance, so the type is built
        // once per aura.
        assertSame(types.get(0), types.get(1));
        // The first shard of the type holds that aura's shader and the second holds the aura
        // texture.
        var shards = ((CompositeRenderType) types.get(0)).state.shards;
        ShaderInstance shader = AuraRenderTypes.getShaderInstance(id);
        assertSame(shader, ((ShaderStateShard) shards.get(0)).shader.get());
        assertEquals("zoompack_overrides_forge:textures/aura.png", ((TextureStateShard) shards.get(1)).texture.toString());
        // The last uniform value recorded by the shader is the game time set above, as a float.
        assertEquals(1234f, shader.f_173319_.values.get(shader.f_173319_.values.size() - 1));
    }

    @Test
    void registersOneShaderPerAuraAndFailsOnAMissingOne() {
        TestWorld.boot();
        var auras = ZoompackOverrides.CONFIG.aura.auras;
        // The registered list holds exactly one shader, the one for the first aura, loaded from
        // that aura's shaderLocation.
        assertEquals(List.of(AuraRenderTypes.getShaderInstance(auras.get(0).id())), Loader.shaders.shaders);
        assertEquals(auras.get(0).shaderLocation(), Loader.shaders.shaders.get(0).m_173365_());
        // A config whose only aura points at a missing shader makes posting RegisterShadersEvent
        // throw; the location zoompack_overrides_forge:missing turns into the path
        // shaders/core/missing.json in the message.
        ZoompackOverrides.CONFIG.aura.auras = List.of(new ZoompackOverridesConfig.AuraEntry("x", "zoompack_overrides_forge:missing", "", 0, 0, 0, 0, 0, 0));
        try {
            var thrown = assertThrows(RuntimeException.class, () -> FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterShadersEvent(Loader.shaders.getResourceProvider())));
            assertTrue(thrown.getMessage().contains("shaders/core/missing.json"));
        } finally {
            // Restores the original auras so that later tests see the real config.
            ZoompackOverrides.CONFIG.aura.auras = auras;
        }
    }
}
