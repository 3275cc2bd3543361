package com.weltelio.zoompack_overrides_forge;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import standin.Loader;

/** The stand-in world the tests play in: the mod booted once with a fresh config, the server's overworld and its players. */
final class TestWorld {
    static final Path CONFIG = Path.of("config", "zoompack_overrides_forge.json5");

    private TestWorld() {
    }

    /** Boots the mod once per JVM; the config is written anew with its defaults. */
    static synchronized void boot() {
        try {
            // The config is deleted only before the first boot, while no server exists, so the mod
            // writes it fresh with defaults. Later calls leave it alone.
            if (Loader.server == null) Files.deleteIfExists(CONFIG);
            Loader.boot();
        } catch (Exception e) {
            // Wraps checked exceptions so static helpers calling boot need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    static ServerLevel overworld() {
        boot();
        return Loader.server.m_129783_();
    }

    /** A new server player at the overworld's origin, online on the server. */
    static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer();
        overworld().m_7967_(player);
        Loader.server.m_6846_().m_11314_().add(player);
        return player;
    }
}
