// Stand-in for Minecraft's PropertyDispatch: the variants for each combination of some block state properties.
package net.minecraft.data.models.blockstates;

import java.util.*;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class PropertyDispatch {
    final Map<String, List<Variant>> values = new LinkedHashMap<>();

    abstract List<Property<?>> getDefinedProperties();

    public static <T1 extends Comparable<T1>> C1<T1> property(Property<T1> property) { return new C1<>(property); }

    public static <T1 extends Comparable<T1>, T2 extends Comparable<T2>> C2<T1, T2> properties(Property<T1> first, Property<T2> second) {
        return new C2<>(first, second);
    }

    /**
     * A repeated key silently overwrites here, whereas Minecraft throws when a combination is
     * already defined.
     */
    void put(List<Variant> variants, String... keys) { values.put(String.join(",", keys), variants); }

    /**
     * Only the number of entries is compared, whereas Minecraft looks up each combination itself.
     */
    void verifyComplete() {
        int combinations = 1;
        for (Property<?> property : getDefinedProperties()) combinations *= property.getPossibleValues().size();
        if (values.size() != combinations) throw new IllegalStateException("Missing definitions for " + getDefinedProperties() + ": " + values.keySet());
    }

    static <T extends Comparable<T>> String key(Property<T> property, T value) {
        return property.getName() + "=" + property.getName(value);
    }

    public static class C1<T1 extends Comparable<T1>> extends PropertyDispatch {
        private final Property<T1> property1;

        C1(Property<T1> property1) { this.property1 = property1; }

        @Override
        List<Property<?>> getDefinedProperties() { return List.of(property1); }

        public C1<T1> select(T1 value, Variant variant) {
            put(List.of(variant), key(property1, value));
            return this;
        }
    }

    public static class C2<T1 extends Comparable<T1>, T2 extends Comparable<T2>> extends PropertyDispatch {
        private final Property<T1> property1;
        private final Property<T2> property2;

        C2(Property<T1> property1, Property<T2> property2) {
            this.property1 = property1;
            this.property2 = property2;
        }

        @Override
        List<Property<?>> getDefinedProperties() { return List.of(property1, property2); }

        public C2<T1, T2> select(T1 value1, T2 value2, Variant variant) {
            put(List.of(variant), key(property1, value1), key(property2, value2));
            return this;
        }

        public PropertyDispatch generate(BiFunction<T1, T2, Variant> generator) {
            for (T1 value1 : property1.getPossibleValues()) {
                for (T2 value2 : property2.getPossibleValues()) {
                    select(value1, value2, generator.apply(value1, value2));
                }
            }
            return this;
        }
    }

    static List<Variant> mergeAll(List<Variant> first, List<Variant> second) {
        List<Variant> merged = new ArrayList<>();
        for (Variant a : first) for (Variant b : second) merged.add(Variant.merge(a, b));
        return merged;
    }
}
