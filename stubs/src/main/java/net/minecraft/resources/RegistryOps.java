// Stand-in for Minecraft's RegistryOps: a DynamicOps that also carries the registry lookups.
package net.minecraft.resources;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;

/**
 * Only forwards these operations to the wrapped ops and never reads the lookup provider, unlike
 * the game's RegistryOps, which resolves registry elements through it.
 */
public final class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final HolderLookup.Provider lookupProvider;

    private RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
        this.delegate = delegate instanceof RegistryOps<T> ops ? ops.delegate : delegate;
        this.lookupProvider = lookupProvider;
    }

    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) { return new RegistryOps<>(delegate, lookupProvider); }

    @Override public T createNumeric(Number value) { return delegate.createNumeric(value); }

    @Override public T createString(String value) { return delegate.createString(value); }

    @Override public T createList(Stream<T> values) { return delegate.createList(values); }

    @Override public T createIntList(IntStream values) { return delegate.createIntList(values); }

    @Override public T createMap(Map<String, T> values) { return delegate.createMap(values); }

    @Override public DataResult<Number> getNumberValue(T input) { return delegate.getNumberValue(input); }

    @Override public DataResult<String> getStringValue(T input) { return delegate.getStringValue(input); }

    @Override public DataResult<Stream<T>> getStream(T input) { return delegate.getStream(input); }

    @Override public DataResult<Map<String, T>> getMap(T input) { return delegate.getMap(input); }
}
