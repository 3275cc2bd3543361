package virtuoel.pehkui.util;

import net.minecraft.world.entity.Entity;

/** Stand-in for virtuoel.pehkui.util.ReflectionUtils (Pehkui): sets an entity's on-ground flag. */
public class ReflectionUtils {
    public static void setOnGround(Entity entity, boolean onGround) {
        entity.m_6853_(onGround);
    }
}
