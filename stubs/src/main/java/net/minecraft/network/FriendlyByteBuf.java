package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft): a Netty buffer with game-typed reads and writes. */
public class FriendlyByteBuf extends WrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    /** Writes the UTF-8 length as an int, then the bytes. */
    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Fixed 4-byte length; Minecraft writes a VarInt and caps it.
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return m_130070_(id.toString());
    }

    public String m_130277_() {
        int length = readInt();
        String value = toString(readerIndex(), length, StandardCharsets.UTF_8);
        skipBytes(length);
        return value;
    }
}
