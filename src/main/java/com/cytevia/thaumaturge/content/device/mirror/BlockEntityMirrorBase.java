/*
 * Keeps a mirror's link to its partner as a dimension and position. It answers whether the link
 * reaches a given block, and which mirror it reaches.
 */
package com.cytevia.thaumaturge.content.device.mirror;

import com.cytevia.thaumaturge.content.world.space.BlockForwarding;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * Base of linked mirrors. The link keeps the position it was made with; it is resolved through
 * BlockForwarding, so it still finds a partner that has moved since.
 */
public abstract class BlockEntityMirrorBase extends BlockEntity {
    private @Nullable GlobalPos link;

    protected BlockEntityMirrorBase(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void setLink(@Nullable GlobalPos link) {
        // Null clears the link; setChanged flags the block entity as changed.
        this.link = link;
        setChanged();
    }

    public boolean isLinkedTo(ServerLevel level, BlockPos pos) {
        // The link's own dimension travels with pos, so BlockForwarding.leadsTo decides the match.
        return link != null && BlockForwarding.leadsTo(level, link, pos);
    }

    /** The partner mirror where the link now leads in level, or null when unlinked, elsewhere or gone. */
    public @Nullable BlockEntityMirrorBase linkedMirror(ServerLevel level) {
        // A link into another dimension is never followed, because the lookup below uses only this
        // level.
        if (link == null || link.dimension() != level.dimension()) {
            return null;
        }
        // follow maps the stored position to where the block sits now; anything other than a
        // mirror there counts as gone.
        return level.getBlockEntity(BlockForwarding.follow(level, link.pos())) instanceof BlockEntityMirrorBase mirror
                ? mirror : null;
    }
}
