package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;

/** Stand-in for net.minecraftforge.network.PacketDistributor (Forge): who a message goes to. */
public class PacketDistributor<T> {
    /**
     * Only this target exists here; Forge's class also offers others, such as PLAYER and ALL.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>("tracking_entity");

    private final String name;

    private PacketDistributor(String name) {
        this.name = name;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input.get());
    }

    /** Stand-in for net.minecraftforge.network.PacketDistributor.PacketTarget (Forge). */
    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Object target;

        PacketTarget(PacketDistributor<?> distributor, Object target) {
            this.distributor = distributor;
            this.target = target;
        }

        @Override
        public String toString() {
            return distributor.name + "(" + target + ")";
        }
    }
}
