/*
 * Hands out old per-chunk taint integers one chunk at a time. A subclass's load fills the map
 * through read, copyTo moves single entries into the attachment the subclass supplied, and save
 * writes back only what is left. Because copyTo marks the data dirty, the next save drops the
 * moved entries, so each value reaches its chunk at most once.
 */
package com.cytevia.thaumaturge.content.taint.ecology;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * Old level-wide taint data: one value per chunk, keyed by the chunk position's long form. Each
 * value leaves this data when it is moved into its chunk, so what remains is only what no chunk
 * has taken yet.
 */
abstract class LegacyChunkData extends SavedData {
    private static final String CHUNKS_KEY = "chunks";

    private final Map<Long, Integer> values = new HashMap<>();
    /**
     * Resolved on every copyTo call, not when this object is built.
     */
    private final Supplier<AttachmentType<Integer>> attachment;

    LegacyChunkData(Supplier<AttachmentType<Integer>> attachment) {
        this.attachment = attachment;
    }

    void read(CompoundTag tag) {
        // getCompound gives an empty tag for a missing key, so data with no chunks entry reads as
        // holding no values.
        CompoundTag chunks = tag.getCompound(CHUNKS_KEY);
        for (String key : chunks.getAllKeys()) {
            // Keys must be decimal longs, and Long.parseLong throws on any other key.
            values.put(Long.parseLong(key), chunks.getInt(key));
        }
    }

    /** Moves the value kept for chunk into its attachment; a chunk with no value is left as it is. */
    void copyTo(LevelChunk chunk) {
        // Removing rather than reading makes a second call for the same chunk do nothing.
        Integer value = values.remove(chunk.getPos().toLong());
        if (value != null) {
            chunk.setData(attachment.get(), value);
            setDirty();
        }
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        CompoundTag chunks = new CompoundTag();
        // Example: chunk (1, 1) has the long form 4294967297, and with value 3 it is written as
        // key "4294967297" holding int 3, which read parses back.
        values.forEach((chunk, value) -> chunks.putInt(Long.toString(chunk), value));
        tag.put(CHUNKS_KEY, chunks);
        return tag;
    }
}
