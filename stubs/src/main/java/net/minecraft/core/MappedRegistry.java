// Stand-in for Minecraft's MappedRegistry: an ordered map of Holder.References with bound tags.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import org.jspecify.annotations.Nullable;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<T, Holder.Reference<T>> intrusiveHolders = new IdentityHashMap<>();
    private Map<TagKey<T>, List<Holder<T>>> tags = Map.of();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) {
        // The lifecycle is ignored here; Minecraft's keeps it as the registry's lifecycle.
        this.key = key;
    }

    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // Registration never closes in this stub, unlike Minecraft's, which throws once the
        // registry is frozen.
        if (!entryKey.isFor(key) || byLocation.containsKey(entryKey.location()) || byValue.containsKey(value)) {
            throw new IllegalStateException("Can't add " + entryKey + " = " + value + " to " + this);
        }
        Holder.Reference<T> holder = intrusiveHolders.remove(value);
        // A value with no intrusive holder gets a new Reference here; a Minecraft registry that
        // uses intrusive holders throws for such a value instead.
        if (holder == null) holder = new Holder.Reference<>(entryKey, value);
        holder.bindKey(entryKey);
        byLocation.put(entryKey.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    // Replaces all tags of this registry; each given holder is matched to this registry's entry by its key.
    @Override
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
        Map<Holder.Reference<T>, List<TagKey<T>>> perHolder = new IdentityHashMap<>();
        Map<TagKey<T>, List<Holder<T>>> bound = new LinkedHashMap<>();
        newTags.forEach((tag, holders) -> bound.put(tag, holders.stream().<Holder<T>>map(h -> {
            Holder.Reference<T> ref = h.unwrapKey().flatMap(this::getHolder).orElseThrow(() -> new IllegalStateException("Unregistered " + h + " in " + tag));
            perHolder.computeIfAbsent(ref, r -> new ArrayList<>()).add(tag);
            return ref;
        }).toList()));
        tags = bound;
        byValue.values().forEach(ref -> ref.bindTags(perHolder.getOrDefault(ref, List.of())));
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override public @Nullable ResourceLocation getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).key().location() : null; }

    @Override public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }

    @Override public @Nullable T get(@Nullable ResourceLocation id) { return getOptional(id).orElse(null); }

    @Override public Optional<T> getOptional(@Nullable ResourceLocation id) { return Optional.ofNullable(byLocation.get(id)).map(Holder.Reference::value); }

    @Override public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }

    @Override public Set<ResourceLocation> keySet() { return Set.copyOf(byLocation.keySet()); }

    @Override public int size() { return byLocation.size(); }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
        return entryKey.isFor(key) ? Optional.ofNullable(byLocation.get(entryKey.location())) : Optional.empty();
    }

    @Override public Stream<Holder.Reference<T>> holders() { return byLocation.values().stream(); }

    @Override public Holder<T> wrapAsHolder(T value) { return byValue.containsKey(value) ? byValue.get(value) : Holder.direct(value); }

    @Override
    public Holder.Reference<T> createIntrusiveHolder(T value) {
        // Any registry hands out intrusive holders here, and an already registered value gets its
        // existing Reference; Minecraft's throws unless the registry was built to use intrusive
        // holders, and also throws once it is frozen.
        return byValue.containsKey(value) ? byValue.get(value) : intrusiveHolders.computeIfAbsent(value, v -> new Holder.Reference<>(null, v));
    }

    @Override public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }

    @Override public Iterator<T> iterator() { return holders().map(Holder.Reference::value).iterator(); }

    @Override
    public HolderLookup.RegistryLookup<T> asLookup() {
        return new HolderLookup.RegistryLookup<>() {
            @Override public ResourceKey<? extends Registry<? extends T>> key() { return key; }

            @Override public Stream<Holder.Reference<T>> listElements() { return holders(); }

            @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) { return getHolder(entryKey); }
        };
    }

    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
