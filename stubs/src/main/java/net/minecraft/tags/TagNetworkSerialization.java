package net.minecraft.tags;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.tags.TagNetworkSerialization (Minecraft). */
public class TagNetworkSerialization {
    /** Stand-in for net.minecraft.tags.TagNetworkSerialization.NetworkPayload (Minecraft): one registry's tags, each tag's member ids. */
    public static final class NetworkPayload {
        /**
         * Holds member names, where the game's payload holds numeric registry ids.
         */
        private final Map<ResourceLocation, List<ResourceLocation>> tags;

        public NetworkPayload(Map<ResourceLocation, List<ResourceLocation>> tags) {
            this.tags = Map.copyOf(tags);
        }

        @Override
        public String toString() {
            return tags.toString();
        }
    }
}
