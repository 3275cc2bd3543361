/*
 * Carries an entity's network id and aura id from server to client. On arrival it writes the id
 * into that entity's aura capability on the client, and it skips entities the client cannot find.
 */
package com.weltelio.zoompack_overrides_forge.aura;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class AuraSyncPacket {
    private final int entityId;
    private final String auraId;

    public AuraSyncPacket(int entityId, String auraId) {
        this.entityId = entityId;
        this.auraId = auraId;
    }

    public static void encode(AuraSyncPacket msg, FriendlyByteBuf buffer) {
        buffer.writeInt(msg.entityId);
        // decode reads the int and then the string, so this order must stay in step with it.
        buffer.m_130070_(msg.auraId);
    }

    public static AuraSyncPacket decode(FriendlyByteBuf buffer) {
        return new AuraSyncPacket(buffer.readInt(), buffer.m_130277_());
    }

    public static void handle(AuraSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The update is queued on the main thread through enqueueWork rather than run on the
        // network thread. A missing level or entity simply drops the update.
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT;
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level == null) return;
            Entity entity = level.m_6815_(msg.entityId);
            if (entity == null) return;
            entity.getCapability(AuraCapabilityProvider.AURA_CAPABILITY).ifPresent(aura -> {
                aura.setAuraId(msg.auraId);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
