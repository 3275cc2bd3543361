package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for net.minecraftforge.event.entity.EntityJoinLevelEvent (Forge): an entity is being added to a level. */
@Cancelable
public class EntityJoinLevelEvent extends Event {
    private final Entity entity;
    /**
     * Kept without a getter here, unlike Forge's getLevel.
     */
    private final Level level;

    public EntityJoinLevelEvent(Entity entity, Level level) {
        this.entity = entity;
        this.level = level;
    }

    public Entity getEntity() {
        return entity;
    }
}
