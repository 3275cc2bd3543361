package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

/** Stand-in for net.minecraftforge.network.NetworkRegistry (Forge). */
public class NetworkRegistry {
    /** Every channel made, in order. */
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    /**
     * Both accepted-version predicates are ignored here; Forge checks a peer's protocol version
     * with them.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel(name, networkProtocolVersion.get());
        CHANNELS.add(channel);
        return channel;
    }
}
