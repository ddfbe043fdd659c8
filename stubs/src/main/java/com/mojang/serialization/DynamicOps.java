// Stand-in for DataFixerUpper's DynamicOps: builds and reads one serialized form (NBT here); maps have string keys.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T createNumeric(Number value);

    T createString(String value);

    T createList(Stream<T> values);

    /**
     * Map keys are plain strings throughout this stub, whereas DataFixerUpper's createMap and
     * getMap take keys of type T.
     */
    T createMap(Map<String, T> values);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    // Entries of a map-shaped value, by key.
    DataResult<Map<String, T>> getMap(T input);

    default T createBoolean(boolean value) { return createNumeric((byte) (value ? 1 : 0)); }

    default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.byteValue() != 0); }

    default T createIntList(IntStream values) { return createList(values.mapToObj(this::createNumeric)); }

    default DataResult<IntStream> getIntStream(T input) {
        return getStream(input).flatMap(s -> {
            var numbers = s.map(this::getNumberValue).toList();
            return numbers.stream().anyMatch(DataResult::isError) ? DataResult.error(() -> "Not an int list: " + input)
                    : DataResult.success(numbers.stream().mapToInt(n -> n.getOrThrow().intValue()));
        });
    }
}
