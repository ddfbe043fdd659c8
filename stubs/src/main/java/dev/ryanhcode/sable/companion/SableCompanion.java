// Stand-in for Sable's SableCompanion: answers which sub-level holds a point, from each level's sub-level container.
package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.SubLevel;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import org.jspecify.annotations.Nullable;

public interface SableCompanion {
    SableCompanion INSTANCE = new SableCompanion() {
    };

    // Sub-level blocks live in plot space; a point there belongs to the sub-level whose plot holds its chunk.
    default @Nullable SubLevelAccess getContaining(Level level, Position pos) {
        return inPlot(level, (int) Math.floor(pos.x()) >> 4, (int) Math.floor(pos.z()) >> 4);
    }

    default @Nullable SubLevelAccess getContaining(Level level, Vec3i pos) {
        return inPlot(level, pos.getX() >> 4, pos.getZ() >> 4);
    }

    // The sub-level an entity moves with: the first whose world bounds hold it.
    default @Nullable SubLevelAccess getTrackingSubLevel(Entity entity) {
        for (SubLevel subLevel : SubLevelContainer.getContainer(entity.level()).getAllSubLevels()) {
            if (subLevel.boundingBox().contains(entity.getX(), entity.getY(), entity.getZ())) {
                return subLevel;
            }
        }
        return null;
    }

    default boolean isInPlotGrid(Level level, ChunkPos pos) {
        return inPlot(level, pos.getMinBlockX() >> 4, pos.getMinBlockZ() >> 4) != null;
    }

    default Iterable<? extends SubLevelAccess> getAllIntersecting(Level level, BoundingBox3d box) {
        return SubLevelContainer.getContainer(level).getAllSubLevels().stream()
                .filter(subLevel -> subLevel.boundingBox().intersects(box))
                .toList();
    }

    private static @Nullable SubLevel inPlot(Level level, int chunkX, int chunkZ) {
        List<SubLevel> all = SubLevelContainer.getContainer(level).getAllSubLevels();
        return all.stream().filter(subLevel -> subLevel.plotContains(chunkX, chunkZ)).findFirst().orElse(null);
    }
}
