/*
 * Record holding the pmmo_skill condition's settings, a numeric comparison and a skill name, both
 * read from one JSON object by CODEC.
 */
package com.weltelio.zoompack_overrides_forge.apoli;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.configuration.DoubleComparisonConfiguration;

public record PmmoSkillComparisonConfiguration(DoubleComparisonConfiguration comparison, String skill) implements IDynamicFeatureConfiguration{

    public static Codec<PmmoSkillComparisonConfiguration> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
            DoubleComparisonConfiguration.MAP_CODEC.forGetter(PmmoSkillComparisonConfiguration::comparison),
            Codec.STRING.fieldOf("skill").forGetter(PmmoSkillComparisonConfiguration::skill)).apply(instance, PmmoSkillComparisonConfiguration::new));

}
