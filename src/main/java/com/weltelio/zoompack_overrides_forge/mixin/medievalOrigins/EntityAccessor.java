package com.weltelio.zoompack_overrides_forge.mixin.medievalOrigins;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityInLevelCallback;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads an entity's level callback, so a summon can wrap its owner's callback instead of
 * replacing it.
 */
@Mixin(Entity.class)
public interface EntityAccessor {
    /**
     * Mixin generates the getter for this field, so the name must match the field name at runtime.
     */
    @Accessor("f_146801_")
    EntityInLevelCallback zoompack_overrides_forge$getLevelCallback();
}
