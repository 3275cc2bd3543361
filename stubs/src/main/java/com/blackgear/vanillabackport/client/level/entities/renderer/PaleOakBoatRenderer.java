package com.blackgear.vanillabackport.client.level.entities.renderer;

import com.blackgear.vanillabackport.common.api.leash.LeashRenderer;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.vehicle.Boat;

/** Stand-in for com.blackgear.vanillabackport.client.level.entities.renderer.PaleOakBoatRenderer (Vanilla Backport). */
public class PaleOakBoatRenderer extends BoatRenderer {
    private final LeashRenderer<Boat> leashRenderer = new LeashRenderer<>();

    public PaleOakBoatRenderer(EntityRendererProvider.Context context, boolean hasChest) {
        super(context, hasChest);
    }

    /** The stand-in has no frustum test, so the boat itself counts as out of view; only its leash could keep it drawn. */
    public boolean shouldRender(Boat entity, Frustum camera, double camX, double camY, double camZ) {
        return this.leashRenderer.shouldRender(entity, camera, false);
    }
}
