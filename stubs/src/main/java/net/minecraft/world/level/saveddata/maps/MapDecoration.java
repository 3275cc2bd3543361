package net.minecraft.world.level.saveddata.maps;

/** Stand-in for net.minecraft.world.level.saveddata.maps.MapDecoration (Minecraft): a marker drawn on a map. */
public class MapDecoration {
    public enum Type {
        RED_MARKER
    }
}
