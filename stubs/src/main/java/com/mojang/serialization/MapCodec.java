package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

/** Stand-in for com.mojang.serialization.MapCodec (DataFixerUpper): reads and writes a value as keys of a JSON object. */
public abstract class MapCodec<A> {
    public abstract A decode(JsonObject input);

    public abstract void encode(A value, JsonObject output);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** A codec for the JSON object that holds these keys. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public A decode(JsonElement input) {
                // A non-object throws here instead of giving an error result.
                if (!input.isJsonObject()) throw new IllegalArgumentException("Not a JSON object: " + input);
                return self.decode(input.getAsJsonObject());
            }

            @Override
            public JsonElement encode(A value) {
                JsonObject output = new JsonObject();
                self.encode(value, output);
                return output;
            }
        };
    }
}
