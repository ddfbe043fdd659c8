/*
 * Copies level-wide taint ecology and biome state into a chunk at most once per chunk.
 */
package com.cytevia.thaumaturge.content.taint.ecology;

import com.cytevia.thaumaturge.registry.TTAttachments;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;

final class TaintLegacyData {
    private TaintLegacyData() {
    }

    static void importChunk(ServerLevel level, LevelChunk chunk) {
        if (chunk.getData(TTAttachments.TAINT_LEGACY_IMPORTED.get())) return;

        TaintEcologyState.get(level).copyTo(chunk);
        TaintBiomeState.get(level).copyTo(chunk);
        // The flag set after copying stops later calls from repeating the import, and marking the
        // chunk unsaved gets the new attachment data written.
        chunk.setData(TTAttachments.TAINT_LEGACY_IMPORTED.get(), true);
        chunk.setUnsaved(true);
    }
}
