package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Stand-in for com.mojang.serialization.Codec (DataFixerUpper): turns values into JSON and back. */
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public String decode(JsonElement input) {
            if (!input.isJsonPrimitive() || !input.getAsJsonPrimitive().isString()) throw new IllegalArgumentException("Not a string: " + input);
            return input.getAsString();
        }

        @Override
        public JsonElement encode(String value) {
            return new JsonPrimitive(value);
        }
    };

    A decode(JsonElement input);

    JsonElement encode(A value);

    /** The value stored under the given key of a JSON object; decoding fails when the key is missing. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject input) {
                // A missing key throws here; DataFixerUpper returns an error result.
                if (!input.has(name)) throw new IllegalArgumentException("No key " + name + " in " + input);
                return self.decode(input.get(name));
            }

            @Override
            public void encode(A value, JsonObject output) {
                output.add(name, self.encode(value));
            }
        };
    }
}
