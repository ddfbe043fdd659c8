/*
 * Keeps a saved map, one per level, from the positions blocks used to occupy to the positions they
 * occupy now, so a stored position can be resolved to where its block has gone. record adds a move
 * and rewrites older entries so that every chain stays one hop long, which lets follow and leadsTo
 * resolve a position with a single map lookup. The map is stored in NBT as a list of from/to pairs
 * and is created lazily in the level's data storage under one fixed name. When no level space
 * provider is installed, follow returns positions unchanged.
 */
package com.cytevia.thaumaturge.content.world.space;

import com.cytevia.thaumaturge.serialization.TTNbt;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;

public final class BlockForwarding extends SavedData {

    private static final String DATA_NAME = "thaumaturge_block_forwarding";
    private static final String FORWARDS_KEY = "forwards";
    private static final Codec<List<Forward>> FORWARDS_CODEC = Forward.CODEC.listOf();
    private static final Factory<BlockForwarding> FACTORY =
            new Factory<>(BlockForwarding::new, BlockForwarding::load, DataFixTypes.LEVEL);

    /**
     * Original position to current position; record keeps it so that no value is also a key.
     */
    private final Map<BlockPos, BlockPos> forwards = new HashMap<>();

    private static BlockForwarding get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(FACTORY, DATA_NAME);
    }

    public static BlockPos follow(ServerLevel level, BlockPos pos) {
        if (LevelSpaces.isWorldOnly()) return pos;
        return get(level).forwards.getOrDefault(pos, pos);
    }

    public static boolean leadsTo(ServerLevel level, GlobalPos link, BlockPos pos) {
        // Dimension keys are compared by identity, and a link into another dimension never
        // matches.
        return link.dimension() == level.dimension() && follow(level, link.pos()).equals(pos);
    }

    public static void record(ServerLevel level, BlockPos from, BlockPos to) {
        var data = get(level);
        // Repoints older chains: with A->B stored, record(B, C) turns that entry into A->C before
        // adding B->C.
        data.forwards.replaceAll((origin, target) -> target.equals(from) ? to : target);
        // Immutable copies are stored because the callers' positions may be mutable and could
        // change under the map.
        data.forwards.put(from.immutable(), to.immutable());
        // A new block now sits at the destination, so any old forward away from it must stop
        // applying; e.g. with A->B stored, record(C, A) drops A->B so that A resolves to A.
        data.forwards.remove(to);

        data.setDirty();
    }

    private static BlockForwarding load(CompoundTag tag, HolderLookup.Provider registries) {
        var data = new BlockForwarding();
        // If the key is absent, the map stays empty.
        TTNbt.read(tag, FORWARDS_KEY, FORWARDS_CODEC, registries)
                .ifPresent(forwards -> forwards.forEach(forward -> data.forwards.put(forward.from(), forward.to())));
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        var list = forwards.entrySet().stream()
                .map(entry -> new Forward(entry.getKey(), entry.getValue()))
                .toList();
        TTNbt.store(tag, FORWARDS_KEY, FORWARDS_CODEC, registries, list);
        return tag;
    }

    private record Forward(BlockPos from, BlockPos to) {
        private static final Codec<Forward> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                BlockPos.CODEC.fieldOf("from").forGetter(Forward::from),
                BlockPos.CODEC.fieldOf("to").forGetter(Forward::to)
        ).apply(instance, Forward::new));
    }
}
