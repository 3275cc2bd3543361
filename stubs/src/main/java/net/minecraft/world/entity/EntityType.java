package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for net.minecraft.world.entity.EntityType (Minecraft). */
public class EntityType<T> {
    public static final EntityType<Player> f_20532_ = m_20634_("player");
    /** The attributes its living entities get: the game's defaults plus what mods add through EntityAttributeModificationEvent. */
    public final Set<Attribute> attributes = new LinkedHashSet<>();

    static {
        f_20532_.attributes.add(Attributes.f_22286_);
    }

    /** Makes a type and registers it under minecraft:id. */
    private static <T> EntityType<T> m_20634_(String id) {
        EntityType<T> type = new EntityType<>();
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }
}
