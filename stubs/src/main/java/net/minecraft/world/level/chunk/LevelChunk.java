// Stand-in for Minecraft's LevelChunk: one chunk's block states, block entities and attachments.
package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.AttachmentHolder;

import org.jspecify.annotations.Nullable;

public class LevelChunk extends AttachmentHolder {
    private final Level level;
    private final ChunkPos pos;
    private final Map<BlockPos, BlockState> states = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private boolean unsaved;

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public ChunkPos getPos() { return pos; }

    public BlockState getBlockState(BlockPos at) { return states.getOrDefault(at, Blocks.AIR.defaultBlockState()); }

    public @Nullable BlockState setBlockState(BlockPos at, BlockState state, boolean movedByPiston) {
        BlockPos key = at.immutable();
        BlockState old = getBlockState(key);
        if (old == state) return null;
        // Air is stored as no entry in the map; Minecraft also updates the chunk's heightmaps on a
        // change, which this stub does not.
        if (state.isAir()) states.remove(key);
        else states.put(key, state);
        if (!level.isClientSide) old.onRemove(level, key, state, movedByPiston);
        else if (!old.is(state.getBlock()) && old.hasBlockEntity()) removeBlockEntity(key);
        if (!getBlockState(key).is(state.getBlock())) return null;
        if (!level.isClientSide) state.onPlace(level, key, old, movedByPiston);
        if (state.hasBlockEntity()) {
            BlockEntity entity = blockEntities.get(key);
            if (entity != null && !entity.getType().isValid(state)) {
                removeBlockEntity(key);
                entity = null;
            }
            if (entity != null) entity.setBlockState(state);
            else if ((entity = ((EntityBlock) state.getBlock()).newBlockEntity(key, state)) != null) setBlockEntity(entity);
        }
        unsaved = true;
        return old;
    }

    public @Nullable BlockEntity getBlockEntity(BlockPos at) { return blockEntities.get(at); }

    /**
     * This stub stores the entity whatever block state is at its position, unlike Minecraft, which
     * stores it only when that state has a block entity.
     */
    public void setBlockEntity(BlockEntity entity) {
        entity.setLevel(level);
        BlockEntity old = blockEntities.put(entity.getBlockPos(), entity);
        if (old != null && old != entity) old.setRemoved();
        entity.clearRemoved();
    }

    public void removeBlockEntity(BlockPos at) {
        BlockEntity old = blockEntities.remove(at);
        if (old != null) old.setRemoved();
    }

    public void setUnsaved(boolean unsaved) { this.unsaved = unsaved; }

    public boolean isUnsaved() { return unsaved; }
}
