// Stand-in for Minecraft's DefaultedRegistry: a registry whose unknown ids and values read as its default entry.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

import org.jspecify.annotations.Nullable;

public interface DefaultedRegistry<T> extends Registry<T> {
    @Override ResourceLocation getKey(T value);

    @Override T get(@Nullable ResourceLocation id);
}
