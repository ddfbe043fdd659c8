// Stand-in for Minecraft's DataComponentMap: component values by type, iterable as typed pairs.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jspecify.annotations.Nullable;

public interface DataComponentMap extends Iterable<TypedDataComponent<?>> {
    DataComponentMap EMPTY = builder().build();

    <T> @Nullable T get(DataComponentType<? extends T> type);

    Set<DataComponentType<?>> keySet();

    static Builder builder() { return new Builder(); }

    default boolean has(DataComponentType<?> type) { return get(type) != null; }

    default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    default Iterator<TypedDataComponent<?>> iterator() { return keySet().stream().<TypedDataComponent<?>>map(type -> new TypedDataComponent(type, get(type))).iterator(); }

    final class Builder {
        private final Map<DataComponentType<?>, Object> values = new HashMap<>();

        public <T> Builder set(DataComponentType<T> type, @Nullable T value) {
            if (value == null) values.remove(type); else values.put(type, value);
            return this;
        }

        public Builder addAll(DataComponentMap map) {
            map.forEach(c -> values.put(c.type(), c.value()));
            return this;
        }

        public DataComponentMap build() { return new SimpleMap(Map.copyOf(values)); }

        record SimpleMap(Map<DataComponentType<?>, Object> map) implements DataComponentMap {
            @SuppressWarnings("unchecked")
            @Override public <T> @Nullable T get(DataComponentType<? extends T> type) { return (T) map.get(type); }

            @Override public Set<DataComponentType<?>> keySet() { return map.keySet(); }
        }
    }
}
