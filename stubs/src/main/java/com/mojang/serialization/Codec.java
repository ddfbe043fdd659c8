// Stand-in for DataFixerUpper's Codec: encodes a value into a DynamicOps form and parses it back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.IntStream;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface Codec<A> {
    Codec<Boolean> BOOL = of(DynamicOps::createBoolean, DynamicOps::getBooleanValue);
    Codec<Integer> INT = of(DynamicOps::createNumeric, (ops, t) -> ops.getNumberValue(t).map(Number::intValue));
    Codec<String> STRING = of(DynamicOps::createString, DynamicOps::getStringValue);
    Codec<IntStream> INT_STREAM = of(DynamicOps::createIntList, DynamicOps::getIntStream);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    // Primitive codecs go through Object-typed ops, since a lambda cannot be generic in T.
    private static <A> Codec<A> of(BiFunction<DynamicOps<Object>, A, Object> write, BiFunction<DynamicOps<Object>, Object, DataResult<A>> read) {
        return new Codec<>() {
            @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.success((T) write.apply((DynamicOps) ops, input)); }

            @Override public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read.apply((DynamicOps) ops, input); }
        };
    }

    // Stops at the first failing element.
    private static <X, Y> DataResult<List<Y>> all(Iterable<X> inputs, Function<X, DataResult<Y>> each) {
        // DataFixerUpper goes on past a failing element and keeps a partial result. This stub
        // returns only the first error and drops everything decoded before it.
        List<Y> out = new ArrayList<>();
        for (X x : inputs) {
            DataResult<Y> r = each.apply(x);
            if (r.isError()) return (DataResult) r;
            out.add(r.getOrThrow());
        }
        return DataResult.success(out);
    }

    // Keys go through the key codec, which must write strings.
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> input) {
                Map<String, T> out = new LinkedHashMap<>();
                return all(input.entrySet(), e -> keyCodec.encodeStart(ops, e.getKey()).flatMap(ops::getStringValue)
                        .flatMap(k -> valueCodec.encodeStart(ops, e.getValue()).map(v -> out.put(k, v))))
                        .map(done -> ops.createMap(out));
            }

            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                Map<K, V> out = new LinkedHashMap<>();
                return ops.getMap(input).flatMap(map -> all(map.entrySet(), e -> keyCodec.parse(ops, ops.createString(e.getKey()))
                        .flatMap(k -> valueCodec.parse(ops, e.getValue()).map(v -> out.put(k, v)))))
                        .map(done -> Map.copyOf(out));
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) { return all(input, e -> self.encodeStart(ops, e)).map(l -> ops.createList(l.stream())); }

            @Override public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) { return ops.getStream(input).flatMap(s -> all(s.toList(), t -> self.parse(ops, t))).map(List::copyOf); }
        };
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) { return from.apply(input).flatMap(a -> self.encodeStart(ops, a)); }

            @Override public <T> DataResult<S> parse(DynamicOps<T> ops, T input) { return self.parse(ops, input).flatMap(a -> (DataResult<S>) to.apply(a)); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return comapFlatMap(a -> DataResult.success(to.apply(a)), from); }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default MapCodec<A> fieldOf(String name) {
        return optionalFieldOf(name).flatXmap(o -> o.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "No key " + name)), a -> DataResult.success(Optional.of(a)));
    }

    // A present but invalid value is an error, not an absent one.
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.success(Optional.empty()) : self.parse(ops, value).map(Optional::of);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> output) {
                return input.isEmpty() ? DataResult.success(output) : self.encodeStart(ops, input.get()).map(t -> {
                    output.put(name, t);
                    return output;
                });
            }
        };
    }

    // The default value is left out when encoding.
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }
}
