package harmonised.pmmo.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for harmonised.pmmo.util.RegistryUtil (Project MMO). */
public class RegistryUtil {
    public static ResourceLocation getId(Entity entity) {
        return ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
    }
}
