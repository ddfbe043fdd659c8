/*
 * Ties the legacy chunk data to the saved-data name thaumaturge_taint_biome and to the TAINT_BIOME
 * attachment. get is the only way in, and load only fills a fresh instance through read.
 */
package com.cytevia.thaumaturge.content.taint.ecology;

import com.cytevia.thaumaturge.registry.TTAttachments;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;

/** The old level-wide taint biome data, moved chunk by chunk into TTAttachments.TAINT_BIOME. */
final class TaintBiomeState extends LegacyChunkData {
    private static final String DATA_NAME = "thaumaturge_taint_biome";
    private static final Factory<TaintBiomeState> FACTORY =
            new Factory<>(TaintBiomeState::new, TaintBiomeState::load, DataFixTypes.LEVEL);

    private TaintBiomeState() {
        super(TTAttachments.TAINT_BIOME);
    }

    static TaintBiomeState get(ServerLevel level) {
        // computeIfAbsent returns the level's one cached instance. It loads that instance through
        // load when saved data exists, and otherwise builds an empty one with the constructor.
        return level.getDataStorage().computeIfAbsent(FACTORY, DATA_NAME);
    }

    private static TaintBiomeState load(CompoundTag tag, HolderLookup.Provider registries) {
        var data = new TaintBiomeState();
        data.read(tag);
        return data;
    }
}
