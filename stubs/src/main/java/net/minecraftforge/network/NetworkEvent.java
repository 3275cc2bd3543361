package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

/** Stand-in for net.minecraftforge.network.NetworkEvent (Forge); only its per-message Context is used. */
public class NetworkEvent {
    /** Stand-in for net.minecraftforge.network.NetworkEvent.Context (Forge). */
    public static class Context {
        private final NetworkDirection direction;

        public Context(NetworkDirection direction) {
            this.direction = direction;
        }

        /** The stand-in host handles messages on its main thread, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** Nothing in the stand-in host checks it. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
