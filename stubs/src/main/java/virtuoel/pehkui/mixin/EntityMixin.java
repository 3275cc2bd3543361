package virtuoel.pehkui.mixin;

import net.minecraft.world.entity.Entity;

/**
 * Stand-in for virtuoel.pehkui.mixin.EntityMixin (Pehkui). In Pehkui it is a mixin applied to Entity;
 * here it is a plain Entity subclass, so "this" is an Entity as the mod's EntityMixinMixin expects.
 */
public class EntityMixin extends Entity {
    public boolean pehkui_shouldIgnoreScaleNbt() {
        return true;
    }
}
