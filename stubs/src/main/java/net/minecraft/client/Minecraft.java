package net.minecraft.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.searchtree.SearchRegistry;

/** Stand-in for net.minecraft.client.Minecraft (Minecraft): the client, its player and level; tasks run on the caller's thread. */
public class Minecraft implements Executor {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    /** Search trees by key, as last populated. */
    public final Map<SearchRegistry.Key<?>, List<?>> searchTrees = new ConcurrentHashMap<>();
    public volatile Thread searchTreeThread;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public <T> void m_231374_(SearchRegistry.Key<T> key, List<T> values) {
        searchTreeThread = Thread.currentThread();
        searchTrees.put(key, List.copyOf(values));
    }

    /**
     * Runs the task at once; Minecraft queues tasks from other threads for its client thread.
     */
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
