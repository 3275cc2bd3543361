package virtuoel.pehkui.mixin;

/**
 * Stand-in for virtuoel.pehkui.mixin.EntityMixin (Pehkui). In Pehkui it is a mixin applied to Entity;
 * here Entity extends it, so every entity has its members and "this" is an Entity as the mod's EntityMixinMixin expects.
 */
public abstract class EntityMixin {
    /** Pehkui's own answer for this entity. */
    public boolean pehkui_ignoreScaleNbt;

    public boolean pehkui_shouldIgnoreScaleNbt() {
        return pehkui_ignoreScaleNbt;
    }
}
