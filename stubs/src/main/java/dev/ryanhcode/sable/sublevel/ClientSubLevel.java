// Stand-in for Sable's ClientSubLevel: a client sub-level, drawn at its render pose (set by the test or frame).
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.ClientSubLevelAccess;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.companion.math.Pose3d;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class ClientSubLevel extends SubLevel implements ClientSubLevelAccess {
    private final Pose3d renderPose = new Pose3d();

    public ClientSubLevel(Level level, Pose3d pose, ChunkPos plotMin, ChunkPos plotMax, BoundingBox3d localBounds) {
        super(level, pose, plotMin, plotMax, localBounds);
        renderPose.set(pose.position(), pose.orientation());
    }

    @Override
    public Pose3d renderPose() {
        return renderPose;
    }
}
