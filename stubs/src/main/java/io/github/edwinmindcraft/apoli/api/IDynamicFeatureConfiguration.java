package io.github.edwinmindcraft.apoli.api;

/** Stand-in for io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration (Apoli): the settings of a power, condition or action. */
public interface IDynamicFeatureConfiguration {
}
