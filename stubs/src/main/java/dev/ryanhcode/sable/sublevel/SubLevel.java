// Stand-in for Sable's SubLevel: a moving piece of a level, stored in a plot of chunks and placed by its pose.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.SubLevelAccess;
import dev.ryanhcode.sable.companion.math.*;
import java.util.UUID;
import net.minecraft.world.level.*;

public abstract class SubLevel implements SubLevelAccess {
    private final UUID id = UUID.randomUUID();
    private final Level level;
    private final Pose3d pose;
    private final int[] plot; // min x, min z, max x, max z in chunks
    private final BoundingBox3d localBounds;
    private boolean removed;

    // plotMin..plotMax are the plot chunks (inclusive); localBounds is the content box in plot space.
    protected SubLevel(Level level, Pose3d pose, ChunkPos plotMin, ChunkPos plotMax, BoundingBox3d localBounds) {
        this.level = level;
        this.pose = pose;
        this.plot = new int[] {plotMin.getMinBlockX() >> 4, plotMin.getMinBlockZ() >> 4,
                plotMax.getMinBlockX() >> 4, plotMax.getMinBlockZ() >> 4};
        this.localBounds = localBounds;
    }

    @Override public UUID getUniqueId() { return id; }

    public Level getLevel() { return level; }

    @Override public Pose3d logicalPose() { return pose; }

    public boolean isRemoved() { return removed; }

    public void markRemoved() { removed = true; }

    public boolean plotContains(int chunkX, int chunkZ) {
        return chunkX >= plot[0] && chunkZ >= plot[1] && chunkX <= plot[2] && chunkZ <= plot[3];
    }

    // World-space bounds at the current pose.
    public BoundingBox3d boundingBox() { return localBounds.transform(pose); }
}
