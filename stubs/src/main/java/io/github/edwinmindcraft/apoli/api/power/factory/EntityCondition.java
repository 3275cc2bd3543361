package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import net.minecraft.world.entity.Entity;

/** Stand-in for io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition (Apoli): a condition on an entity, configured through its codec. */
public abstract class EntityCondition<C extends IDynamicFeatureConfiguration> {
    private final Codec<C> codec;

    protected EntityCondition(Codec<C> codec) {
        this.codec = codec;
    }

    /** The codec Apoli decodes this condition's JSON with. */
    public Codec<C> getCodec() {
        return codec;
    }

    public abstract boolean check(C configuration, Entity entity);
}
