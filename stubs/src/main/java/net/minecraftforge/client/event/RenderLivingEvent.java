package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for net.minecraftforge.client.event.RenderLivingEvent (Forge): a living entity being rendered. */
public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final T entity;
    private final LivingEntityRenderer<T, M> renderer;
    private final PoseStack poseStack;
    private final MultiBufferSource multiBufferSource;

    /**
     * Takes no partial tick or packed light, which Forge's event also carries.
     */
    protected RenderLivingEvent(T entity, LivingEntityRenderer<T, M> renderer, PoseStack poseStack, MultiBufferSource multiBufferSource) {
        this.entity = entity;
        this.renderer = renderer;
        this.poseStack = poseStack;
        this.multiBufferSource = multiBufferSource;
    }

    public T getEntity() {
        return entity;
    }

    public LivingEntityRenderer<T, M> getRenderer() {
        return renderer;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public MultiBufferSource getMultiBufferSource() {
        return multiBufferSource;
    }

    /** Stand-in for net.minecraftforge.client.event.RenderLivingEvent.Post (Forge): posted after the entity is rendered. */
    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Post(T entity, LivingEntityRenderer<T, M> renderer, PoseStack poseStack, MultiBufferSource multiBufferSource) {
            super(entity, renderer, poseStack, multiBufferSource);
        }
    }
}
