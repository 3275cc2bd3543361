package net.minecraftforge.event.entity.living;

/** Stand-in for net.minecraftforge.event.entity.living.LivingEvent (Forge). */
public class LivingEvent extends net.minecraftforge.eventbus.api.Event {
    private final net.minecraft.world.entity.LivingEntity entity;

    public LivingEvent(net.minecraft.world.entity.LivingEntity entity) {
        this.entity = entity;
    }

    public net.minecraft.world.entity.LivingEntity getEntity() {
        return entity;
    }

    /** Posted every tick of a living entity. */
    @net.minecraftforge.eventbus.api.Cancelable
    public static class LivingTickEvent extends LivingEvent {
        public LivingTickEvent(net.minecraft.world.entity.LivingEntity entity) {
            super(entity);
        }
    }
}
