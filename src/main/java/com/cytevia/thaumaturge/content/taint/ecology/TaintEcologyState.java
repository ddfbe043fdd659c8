/*
 * Ties the legacy chunk data to the saved-data name thaumaturge_taint_ecology and to the
 * TAINT_ECOLOGY attachment. get is the only way in, and load only fills a fresh instance through
 * read.
 */
package com.cytevia.thaumaturge.content.taint.ecology;

import com.cytevia.thaumaturge.registry.TTAttachments;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;

/** The old level-wide taint ecology data, moved chunk by chunk into TTAttachments.TAINT_ECOLOGY. */
final class TaintEcologyState extends LegacyChunkData {
    private static final String DATA_NAME = "thaumaturge_taint_ecology";
    private static final Factory<TaintEcologyState> FACTORY =
            new Factory<>(TaintEcologyState::new, TaintEcologyState::load, DataFixTypes.LEVEL);

    private TaintEcologyState() {
        super(TTAttachments.TAINT_ECOLOGY);
    }

    static TaintEcologyState get(ServerLevel level) {
        // computeIfAbsent returns the level's one cached instance. It loads that instance through
        // load when saved data exists, and otherwise builds an empty one with the constructor.
        return level.getDataStorage().computeIfAbsent(FACTORY, DATA_NAME);
    }

    private static TaintEcologyState load(CompoundTag tag, HolderLookup.Provider registries) {
        var data = new TaintEcologyState();
        data.read(tag);
        return data;
    }
}
