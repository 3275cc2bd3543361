package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft). */
public class ClientLevel extends Level {
    /** The client's entities by network id. */
    protected final Map<Integer, Entity> entitiesById = new HashMap<>();

    public Entity m_6815_(int id) {
        return entitiesById.get(id);
    }

    /** Puts a client entity under the network id the server gave it. */
    public void addEntity(int id, Entity entity) {
        entitiesById.put(id, entity);
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }
}
