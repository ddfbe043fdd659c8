/*
 * Checks that TaintLegacyData.importChunk copies one chunk's values from two saved data files into
 * its ecology and biome attachments. It then marks the chunk imported and unsaved. A chunk is
 * imported only once, so values read into TaintEcologyState afterwards are not picked up.
 */
package com.cytevia.thaumaturge.content.taint.ecology;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.registry.TTAttachments;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class TaintLegacyDataTest {
    /**
     * Builds a saved-data tag with one entry under chunks, keyed by the chunk position packed to a
     * long and written as a decimal string.
     */
    static CompoundTag legacy(LevelChunk chunk, int value) {
        CompoundTag chunks = new CompoundTag(), tag = new CompoundTag();
        chunks.putInt(Long.toString(chunk.getPos().toLong()), value);
        tag.put("chunks", chunks);
        return tag;
    }

    @Test
    void importMovesLegacyValuesIntoTheChunkOnce() {
        StandInLoader.load();
        ServerLevel level = new ServerLevel();
        // Block (40, 0, -40) and the origin fall in different chunks, so only chunk has entries in
        // the files.
        LevelChunk chunk = level.getChunkAt(new BlockPos(40, 0, -40)), other = level.getChunkAt(BlockPos.ZERO);
        level.getDataStorage().files().put("thaumaturge_taint_ecology", legacy(chunk, 7));
        level.getDataStorage().files().put("thaumaturge_taint_biome", legacy(chunk, 4));
        TaintLegacyData.importChunk(level, chunk);
        assertEquals(7, chunk.getData(TTAttachments.TAINT_ECOLOGY.get()));
        assertEquals(4, chunk.getData(TTAttachments.TAINT_BIOME.get()));
        assertTrue(chunk.getData(TTAttachments.TAINT_LEGACY_IMPORTED.get()) && chunk.isUnsaved());

        // other has no entry in either file, so its ecology stays at the default 0; it still
        // counts as imported, which the next step relies on.
        TaintLegacyData.importChunk(level, other);
        assertEquals(0, other.getData(TTAttachments.TAINT_ECOLOGY.get()));
        // Data that turns up after the import is not taken again.
        TaintEcologyState.get(level).read(legacy(other, 9));
        TaintLegacyData.importChunk(level, other);
        assertEquals(0, other.getData(TTAttachments.TAINT_ECOLOGY.get()));
    }
}
