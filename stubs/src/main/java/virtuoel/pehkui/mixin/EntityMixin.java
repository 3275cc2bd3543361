package virtuoel.pehkui.mixin;

/**
 * Stand-in for virtuoel.pehkui.mixin.EntityMixin (Pehkui). In Pehkui it is a mixin applied to Entity;
 * here Entity extends it, so every entity has its members and "this" is an Entity as the mod's EntityMixinMixin expects.
 */
public abstract class EntityMixin {
    public boolean pehkui_shouldIgnoreScaleNbt() {
        return true;
    }
}
