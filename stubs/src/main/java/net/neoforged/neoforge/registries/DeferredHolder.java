// Stand-in for NeoForge's DeferredHolder: a registry entry known by id now and bound once the registry holds it.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import org.jspecify.annotations.Nullable;

/**
 * NeoForge's DeferredHolder also offers isBound, getKey and the rest of Holder's queries; this
 * stub keeps only value lookup, tags and the id.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private @Nullable Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }

    @SuppressWarnings("unchecked")
    @Override public T get() { return (T) value(); }

    @Override public R value() { return bound().value(); }

    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    @Override public Stream<TagKey<R>> tags() { return bound().tags(); }

    public ResourceLocation getId() { return key.location(); }

    private Holder<R> bound() {
        if (holder == null) {
            holder = lookup();
            if (holder == null) {
                throw new NullPointerException("Trying to access unbound value: " + key);
            }
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    private @Nullable Holder<R> lookup() {
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
        return registry == null ? null : registry.getHolder(key).orElse(null);
    }

    @Override
    public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> other && other.key.equals(key); }

    @Override public int hashCode() { return key.hashCode(); }

    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
