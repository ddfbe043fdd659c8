// Stand-in for Dynamic Trees' registries: entries by name, with a null object for unknown names.
package com.dtteam.dynamictrees.api.registry;

import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public class SimpleRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Function<V, ResourceLocation> name;
    private final V nullValue;

    public SimpleRegistry(Function<V, ResourceLocation> name, V nullValue) {
        this.name = name;
        this.nullValue = nullValue;
    }

    public V register(V value) { entries.put(name.apply(value), value); return value; }

    public V get(ResourceLocation id) { return entries.getOrDefault(id, nullValue); }
}
