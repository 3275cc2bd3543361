package net.minecraft.world.entity;

/** Stand-in for net.minecraft.world.entity.EntityType (Minecraft). */
public class EntityType<T> {
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = m_20634_("player");

    /** Makes a type and registers it under minecraft:id. */
    private static <T> EntityType<T> m_20634_(String id) {
        EntityType<T> type = new EntityType<>();
        net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.register(new net.minecraft.resources.ResourceLocation(id), type);
        return type;
    }
}
