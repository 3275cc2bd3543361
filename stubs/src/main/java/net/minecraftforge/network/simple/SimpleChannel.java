package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge): registers messages and records what is sent; the in-process client decodes and handles each. */
public class SimpleChannel {
    private final ResourceLocation name;
    private final String version;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    /** Every message sent, encoded, in order. */
    public final List<Sent> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String version) {
        this.name = name;
        this.version = version;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (messages.putIfAbsent(messageType, new Message<>(index, encoder, decoder, messageConsumer)) != null)
            throw new IllegalStateException("Message " + messageType + " registered twice on " + name + " v" + version);
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Message<MSG> registered = (Message<MSG>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder.accept(message, buffer);
        sent.add(new Sent(target, registered.index, buffer));
        // Forge sends over the network instead; here the message is only recorded and, while a
        // client exists, decoded from a copy and handled at once.
        if (Minecraft.m_91087_() != null) {
            NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT);
            registered.handler.accept(registered.decoder.apply(new FriendlyByteBuf(buffer.copy())), () -> context);
        }
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(name + " (protocol " + version + "):");
        messages.forEach((type, message) -> out.append(' ').append(message.index).append('=').append(type.getSimpleName()));
        return out.toString();
    }

    private record Message<MSG>(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }

    /** One sent message: its target, its index on this channel and its encoded bytes. */
    public record Sent(PacketDistributor.PacketTarget target, int index, FriendlyByteBuf data) {
    }
}
