// Stand-in for NeoForge's RegistryBuilder: makes a new registry (an ordered map) for a registry key.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Lifecycle;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> key;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    // One process holds server and client, so there is nothing to send.
    public RegistryBuilder<T> sync(boolean sync) { return this; }

    /**
     * Always a plain, stable MappedRegistry; NeoForge's builder can also take options such as a
     * default key and a maximum id.
     */
    public Registry<T> create() { return new MappedRegistry<>(key, Lifecycle.stable()); }
}
