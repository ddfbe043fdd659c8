// Stand-in for Sable's SubLevelAssemblyHelper: how blocks map from their old place to a sub-level's plot.
package dev.ryanhcode.sable.api;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Rotation;

public final class SubLevelAssemblyHelper {
    private SubLevelAssemblyHelper() {}

    // Turns a position about the source anchor (around the Y axis) and moves it onto the target anchor in level.
    public record AssemblyTransform(ServerLevel level, BlockPos from, BlockPos to, Rotation rotation) {
        public BlockPos apply(BlockPos pos) {
            int x = pos.getX() - from.getX();
            int z = pos.getZ() - from.getZ();
            int y = pos.getY() - from.getY();
            return switch (rotation) {
                case NONE -> to.offset(x, y, z);
                case CLOCKWISE_90 -> to.offset(-z, y, x);
                case CLOCKWISE_180 -> to.offset(-x, y, -z);
                case COUNTERCLOCKWISE_90 -> to.offset(z, y, -x);
            };
        }

        public ServerLevel getLevel() { return level; }

        public Rotation getRotation() { return rotation; }
    }
}
