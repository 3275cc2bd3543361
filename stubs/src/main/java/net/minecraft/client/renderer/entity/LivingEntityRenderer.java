package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer (Minecraft): draws a living entity with its model. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> {
    private final M model;

    protected LivingEntityRenderer(M model) {
        this.model = model;
    }

    public M m_7200_() {
        return model;
    }
}
