package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.tags.TagKey (Minecraft): the id of a tag within a registry. */
public class TagKey<T> {
    /** The ids each tag holds, read on first use; keys are made anew by callers, so the cache is shared. */
    private static final Map<TagKey<?>, Set<String>> VALUES = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // Unlike the game, which interns tag keys so that equal ids share one instance, this makes
        // a new key on every call, so equals and hashCode decide identity.
        return new TagKey<>(registry, location);
    }

    /** Whether the tag holds the id. */
    public boolean contains(ResourceLocation id) {
        return id != null && values().contains(id.toString());
    }

    /** The union of every data/<namespace>/tags/<registry>s/<path>.json on the class path; a "#namespace:path" entry adds that tag's ids. */
    private Set<String> values() {
        // Unlike Minecraft, where a TagKey holds only its ids and tag members are bound to the
        // registry after data packs load, this stub reads the tag files from the class path
        // itself.
        Set<String> cached = VALUES.get(this);
        if (cached != null) return cached;
        Set<String> found = new HashSet<>();
        String file = "data/" + location.m_135827_() + "/tags/" + registry.m_135782_().m_135815_() + "s/" + location.m_135815_() + ".json";
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (var value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String entry = value.getAsString();
                        if (entry.startsWith("#")) found.addAll(m_203882_(registry, new ResourceLocation(entry.substring(1))).values());
                        else found.add(entry);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        VALUES.put(this, found);
        return found;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagKey<?> other && registry.equals(other.registry) && location.equals(other.location);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + location.hashCode();
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.m_135782_() + " / " + location + "]";
    }
}
