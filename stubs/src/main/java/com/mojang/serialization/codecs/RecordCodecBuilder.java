package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder (DataFixerUpper): one field of a record, with how to read it from the record. */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec.codec();
    }

    /** Groups fields and builds the record from them. */
    public static final class Instance<O> {
        public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new Products.P2<>(t1, t2);
        }

        public <T1, T2> RecordCodecBuilder<O, O> ap2(BiFunction<T1, T2, O> function, RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
                @Override
                public O decode(JsonObject input) {
                    // Throws on a missing or bad field; DataFixerUpper codecs work on any
                    // DynamicOps and report failure in a DataResult.
                    return function.apply(t1.codec.decode(input), t2.codec.decode(input));
                }

                @Override
                public void encode(O value, JsonObject output) {
                    t1.codec.encode(t1.getter.apply(value), output);
                    t2.codec.encode(t2.getter.apply(value), output);
                }
            });
        }
    }
}
