package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for net.minecraft.client.renderer.entity.ZombieRenderer (Minecraft): keeps its render layers. */
public class ZombieRenderer implements RenderLayerParent<LivingEntity, EntityModel<LivingEntity>> {
    /** The layers added, in order. */
    public final List<RenderLayer<LivingEntity, EntityModel<LivingEntity>>> layers = new ArrayList<>();

    /**
     * Starts with no layers and ignores the context, unlike Minecraft's zombie renderer, which
     * builds models and adds its own layers.
     */
    public ZombieRenderer(EntityRendererProvider.Context context) {
    }

    public boolean m_115326_(RenderLayer<LivingEntity, EntityModel<LivingEntity>> layer) {
        return layers.add(layer);
    }
}
