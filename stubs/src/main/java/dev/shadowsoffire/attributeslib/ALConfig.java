package dev.shadowsoffire.attributeslib;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for dev.shadowsoffire.attributeslib.ALConfig (Attributes Lib): the library's config values. */
public class ALConfig {
    public static Set<ResourceLocation> hiddenAttributes = new HashSet<>();
}
