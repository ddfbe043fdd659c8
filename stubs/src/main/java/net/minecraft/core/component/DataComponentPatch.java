// Stand-in for Minecraft's DataComponentPatch: component values set or removed on top of an item's defaults.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
    // Saved as {"ns:id": value, "!ns:id": {}}, "!" marking a removed default; transient components are left out.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Codec<DataComponentPatch> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, DataComponentPatch input) {
            Map<String, T> out = new LinkedHashMap<>();
            for (Map.Entry<DataComponentType<?>, Optional<?>> e : input.map.entrySet()) {
                Codec codec = e.getKey().codec();
                ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey());
                // A persistent component with no registry id is skipped silently here; Minecraft's
                // codec returns an error for it.
                if (codec == null || id == null) continue;
                DataResult<T> value = e.getValue().isEmpty() ? DataResult.success(ops.createMap(Map.of())) : codec.encodeStart(ops, e.getValue().get());
                if (value.isError()) return value;
                out.put((e.getValue().isEmpty() ? "!" : "") + id, value.getOrThrow());
            }
            return DataResult.success(ops.createMap(out));
        }

        @Override
        public <T> DataResult<DataComponentPatch> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(entries -> {
                Map<DataComponentType<?>, Optional<?>> map = new HashMap<>();
                for (Map.Entry<String, T> e : entries.entrySet()) {
                    boolean removed = e.getKey().startsWith("!");
                    String id = e.getKey().substring(removed ? 1 : 0);
                    DataComponentType<?> type = ResourceLocation.read(id).result().map(BuiltInRegistries.DATA_COMPONENT_TYPE::get).orElse(null);
                    if (type == null || type.codec() == null) return DataResult.error(() -> "No component with type: " + id);
                    DataResult<?> value = removed ? DataResult.success(Optional.empty()) : ((Codec) type.codec()).parse(ops, e.getValue()).map(Optional::of);
                    if (value.isError()) return (DataResult) value;
                    map.put(type, (Optional<?>) value.getOrThrow());
                }
                return DataResult.success(new DataComponentPatch(map));
            });
        }
    };

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final Map<DataComponentType<?>, Optional<?>> map = new HashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            map.put(type, Optional.of(value));
            return this;
        }

        public DataComponentPatch build() { return map.isEmpty() ? EMPTY : new DataComponentPatch(new HashMap<>(map)); }
    }
}
