package com.blackgear.vanillabackport.common.api.leash;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;

/** Stand-in for com.blackgear.vanillabackport.common.api.leash.LeashRenderer (Vanilla Backport): keeps leashed entities drawn. */
public class LeashRenderer<T extends Entity> {
    /** No leashes are modelled, so only the renderer's own answer counts. */
    public boolean shouldRender(T entity, Frustum camera, boolean shouldRender) {
        return shouldRender;
    }
}
