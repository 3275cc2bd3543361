package io.github.edwinmindcraft.apoli.api.configuration;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.MapCodec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;

/** Stand-in for io.github.edwinmindcraft.apoli.api.configuration.DoubleComparisonConfiguration (Apoli): a value compared to compare_to by an operator such as ">=". */
public record DoubleComparisonConfiguration(String comparison, double compareTo) implements IDynamicFeatureConfiguration {
    public static final MapCodec<DoubleComparisonConfiguration> MAP_CODEC = new MapCodec<>() {
        @Override
        public DoubleComparisonConfiguration decode(JsonObject input) {
            if (!input.has("comparison") || !input.has("compare_to")) throw new IllegalArgumentException("comparison and compare_to are required in " + input);
            return new DoubleComparisonConfiguration(input.get("comparison").getAsString(), input.get("compare_to").getAsDouble());
        }

        @Override
        public void encode(DoubleComparisonConfiguration value, JsonObject output) {
            output.add("comparison", new JsonPrimitive(value.comparison()));
            output.add("compare_to", new JsonPrimitive(value.compareTo()));
        }
    };

    public boolean check(double value) {
        return switch (comparison) {
            case "<" -> value < compareTo;
            case "<=" -> value <= compareTo;
            case ">" -> value > compareTo;
            case ">=" -> value >= compareTo;
            case "==" -> value == compareTo;
            case "!=" -> value != compareTo;
            // An unknown operator passes decode here and throws only when checked, while Apoli's
            // comparison type rejects it during decoding.
            default -> throw new IllegalStateException("Unknown comparison " + comparison);
        };
    }
}
