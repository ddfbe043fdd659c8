/*
 * Reads and writes one codec value under a named key of a compound tag. Both directions wrap
 * NbtOps in the registries' serialization context. read is lenient and store is strict.
 */
package com.cytevia.thaumaturge.serialization;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;

/**
 * Codec I/O on one key of a compound tag, through registry-aware ops so holders and keys resolve.
 */
public final class TTNbt {
    private TTNbt() {
    }

    /** Empty when the key is absent or its data does not decode. */
    public static <T> Optional<T> read(CompoundTag tag, String key, Codec<T> codec, HolderLookup.Provider registries) {
        Tag stored = tag.get(key);
        // result() drops the error and any partial result, so a missing key and a malformed value
        // both come back as empty.
        return stored == null ? Optional.empty()
                : codec.parse(registries.createSerializationContext(NbtOps.INSTANCE), stored).result();
    }

    /**
     * Replaces any entry already held under key.
     */
    public static <T> void store(CompoundTag tag, String key, Codec<T> codec, HolderLookup.Provider registries, T value) {
        // A value the codec cannot encode is a bug in the caller, so it fails loudly instead of saving nothing.
        tag.put(key, codec.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), value)
                .getOrThrow(IllegalStateException::new));
    }
}
