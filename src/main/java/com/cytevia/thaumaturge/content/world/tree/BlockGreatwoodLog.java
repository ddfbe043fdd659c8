/*
 * Keeps a trunk property on a pillar log. Each vertical log in an isolated 2x2 square of vertical
 * logs records which quarter of the square it fills, and every other log keeps NONE. The value is
 * computed when the log is placed and again when a horizontal neighbour changes. It is also pushed
 * to a 5x5 area whenever a log appears, disappears or changes axis, because a log's result depends
 * on cells up to two blocks away that are not its direct neighbours. Rotation and mirroring carry
 * the value along with the block.
 */
package com.cytevia.thaumaturge.content.world.tree;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.jspecify.annotations.Nullable;

public final class BlockGreatwoodLog extends RotatedPillarBlock {
    public static final MapCodec<BlockGreatwoodLog> CODEC = simpleCodec(BlockGreatwoodLog::new);

    public BlockGreatwoodLog(BlockBehaviour.Properties properties) {
        super(properties);
        // Logs start as NONE, because the real corner can only be found by reading the surrounding
        // logs.
        registerDefaultState(defaultBlockState().setValue(TrunkCorner.PROPERTY, TrunkCorner.NONE));
    }

    @Override
    public MapCodec<BlockGreatwoodLog> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(TrunkCorner.PROPERTY);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        // The new state is not in the world yet, so cornerAt is given it directly and reads only
        // the cells around it.
        return state == null ? null : state.setValue(TrunkCorner.PROPERTY, cornerAt(context.getLevel(), context.getClickedPos(), state));
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction directionToNeighbour, BlockState neighbourState,
                                     LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // Only horizontal neighbours can change whether this log belongs to a square, since logs
        // above and below are never read. Cells two blocks away are covered by refreshNearby
        // instead.
        if (directionToNeighbour.getAxis().isHorizontal()) {
            return state.setValue(TrunkCorner.PROPERTY, cornerAt(level, pos, state));
        }
        return state;
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // A change that touches only the trunk value skips the refresh. This stops each setBlock
        // call in refreshNearby from starting another refresh of its own.
        if (!oldState.is(this) || oldState.getValue(AXIS) != state.getValue(AXIS)) {
            refreshNearby(level, pos);
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        super.onRemove(state, level, pos, newState, movedByPiston);
        // A replacement by this same block, such as a trunk value update, does not count as losing
        // a log.
        if (!newState.is(this)) {
            refreshNearby(level, pos);
        }
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return super.rotate(state, rotation)
                .setValue(TrunkCorner.PROPERTY, state.getValue(TrunkCorner.PROPERTY).rotate(rotation));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Only the corner is remapped, because a mirror does not change which axis a pillar runs
        // along.
        return state.setValue(TrunkCorner.PROPERTY, state.getValue(TrunkCorner.PROPERTY).mirror(mirror));
    }

    private TrunkCorner cornerAt(LevelReader level, BlockPos pos, BlockState state) {
        // (dx, dz) points from this log towards the rest of the square. For example, (1, 1) means
        // the other logs lie east and south, so this log is the north-west one. The first
        // direction that passes wins.
        if (state.getValue(AXIS) != Direction.Axis.Y) {
            return TrunkCorner.NONE;
        }
        if (isSquare(level, pos, 1, 1)) {
            return TrunkCorner.NORTH_WEST;
        }
        if (isSquare(level, pos, -1, 1)) {
            return TrunkCorner.NORTH_EAST;
        }
        if (isSquare(level, pos, 1, -1)) {
            return TrunkCorner.SOUTH_WEST;
        }
        if (isSquare(level, pos, -1, -1)) {
            return TrunkCorner.SOUTH_EAST;
        }
        return TrunkCorner.NONE;
    }

    // True when pos forms an isolated 2x2 vertical trunk towards (dx, dz), with no trunk logs bordering it.
    private boolean isSquare(LevelReader level, BlockPos pos, int dx, int dz) {
        // The other three cells of the square must be vertical logs of this block. pos itself is
        // not read, because during placement it is not in the world yet.
        if (!isTrunk(level.getBlockState(pos.offset(dx, 0, 0)))
                || !isTrunk(level.getBlockState(pos.offset(0, 0, dz)))
                || !isTrunk(level.getBlockState(pos.offset(dx, 0, dz)))) {
            return false;
        }
        for (int x = 0; x <= 1; x++) {
            for (int z = 0; z <= 1; z++) {
                BlockPos corner = pos.offset(x * dx, 0, z * dz);
                // For each of the four cells, the neighbour one step outward along x and one step
                // outward along z are read. Any vertical log there means the trunk is wider than
                // two, so a 3x2 block of logs gives NONE everywhere. Diagonal cells outside the
                // square are not read.
                if (isTrunk(level.getBlockState(corner.offset((x == 0 ? -1 : 1) * dx, 0, 0)))
                        || isTrunk(level.getBlockState(corner.offset(0, 0, (z == 0 ? -1 : 1) * dz)))) {
                    return false;
                }
            }
        }
        return true;
    }

    private void refreshNearby(Level level, BlockPos changedPos) {
        if (level.isClientSide) {
            return;
        }
        // Every log whose result can depend on changedPos lies within two blocks along x and z,
        // which are the furthest cells isSquare reads.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos pos = changedPos.offset(dx, 0, dz);
                BlockState state = level.getBlockState(pos);
                if (state.is(this)) {
                    TrunkCorner corner = cornerAt(level, pos, state);
                    if (state.getValue(TrunkCorner.PROPERTY) != corner) {
                        // The block is written only when its value differs. The flags send the
                        // change to clients but skip neighbour shape updates, so no chain of
                        // updateShape calls follows.
                        level.setBlock(pos, state.setValue(TrunkCorner.PROPERTY, corner), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
                    }
                }
            }
        }
    }

    private boolean isTrunk(BlockState state) {
        return state.is(this) && state.getValue(AXIS) == Direction.Axis.Y;
    }
}
