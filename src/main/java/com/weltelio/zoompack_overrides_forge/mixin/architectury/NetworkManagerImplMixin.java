/*
 * Serializes access to Architectury's client-to-server receiver map through the shared
 * ArchitecturyContext.C2S_RECEIVER_LOCK. The map write in registerC2SReceiver and the building of
 * the login sync packet in loggedIn both run while holding that lock. As a result, the packet
 * never reads the map's keys while a registration is writing to it.
 */
package com.weltelio.zoompack_overrides_forge.mixin.architectury;

import com.google.common.collect.Lists;
import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;
import com.weltelio.zoompack_overrides_forge.architectury.ArchitecturyContext;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.forge.NetworkManagerImpl;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(NetworkManagerImpl.class)
public class NetworkManagerImplMixin {

    @Shadow
    static FriendlyByteBuf sendSyncPacket(Map<ResourceLocation, NetworkManager.NetworkReceiver> availableId) {
        // Keys are copied into a list first, so the count written below and the ids written after
        // it come from one snapshot.
        List<ResourceLocation> availableIds = Lists.newArrayList(availableId.keySet());
        FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
        // The count goes before the ids so the reading side knows how many ids follow; two
        // registered ids give an int 2, then two ids.
        packetBuffer.writeInt(availableIds.size());

        for (ResourceLocation id : availableIds)
        {
            packetBuffer.m_130085_(id);
        }
        return packetBuffer;
    }

    /**
     * Replaces only the first Map.put call inside registerC2SReceiver (ordinal 0) with the locked
     * version below.
     */
    @Redirect(method = "registerC2SReceiver",
            at = @At(value = "INVOKE",
                    target = "Ljava/util/Map;put(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
                    ordinal = 0),
            remap = false)
    private static <K,V> V modifyRegisterC2S(Map<K,V> instance, K k, V v){
        ZoompackOverrides.LOGGER.info("Registering C2S receiver for key " + k + " and value " + v);
        ZoompackOverrides.LOGGER.info("Acquiring Lock");
        ArchitecturyContext.C2S_RECEIVER_LOCK.lock();
        ZoompackOverrides.LOGGER.info("C2S Receiver lock acquired");
        try{
            ZoompackOverrides.LOGGER.info("Populating Map");
            instance.put(k,v);
            ZoompackOverrides.LOGGER.info("C2S Receiver populated");
        } finally {
            ZoompackOverrides.LOGGER.info("Releasing Lock");
            ArchitecturyContext.C2S_RECEIVER_LOCK.unlock();
            ZoompackOverrides.LOGGER.info("C2S Receiver unlocked");
        }
        ZoompackOverrides.LOGGER.info("C2S Receiver returning");
        // Returns the new value v rather than whatever put reported as the previous mapping.
        return v;
    }
    @Redirect(method = "loggedIn",at = @At(value = "INVOKE",
            target = "Ldev/architectury/networking/forge/NetworkManagerImpl;sendSyncPacket(Ljava/util/Map;)Lnet/minecraft/network/FriendlyByteBuf;"),
            remap = false)
    private static FriendlyByteBuf modifyLoginC2S(Map<ResourceLocation, NetworkManager.NetworkReceiver> availableId){
        // Holds the registration lock across the whole packet build, so sendSyncPacket copies keys
        // that no registration is changing at that moment.
        ArchitecturyContext.C2S_RECEIVER_LOCK.lock();
        try {
            return sendSyncPacket(availableId);
        } finally {
            ArchitecturyContext.C2S_RECEIVER_LOCK.unlock();
        }
    }
}
