package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

/** Stand-in for net.minecraftforge.network.NetworkHooks (Forge). */
public class NetworkHooks {
    /** Opens the menu on the server side as the player's current container; the extra data is what the client's screen would receive. */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        // Unlike Forge, no packet carries this extra data to a client; only the server-side menu
        // is opened.
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        int containerId = player.f_36096_ == null ? 1 : player.f_36096_.f_38840_ % 100 + 1;
        player.f_36096_ = containerSupplier.m_7208_(containerId, player.m_150109_(), player);
    }
}
