// Stand-in for Sable's ServerSubLevel: a server sub-level with its mass data.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.api.physics.mass.MassData;
import dev.ryanhcode.sable.companion.math.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import org.jspecify.annotations.Nullable;

public class ServerSubLevel extends SubLevel {
    private @Nullable MassData massTracker;

    public ServerSubLevel(ServerLevel level, Pose3d pose, ChunkPos plotMin, ChunkPos plotMax, BoundingBox3d localBounds) {
        super(level, pose, plotMin, plotMax, localBounds);
    }

    @Override public ServerLevel getLevel() { return (ServerLevel) super.getLevel(); }

    public @Nullable MassData getMassTracker() { return massTracker; }

    public void setMassTracker(@Nullable MassData massTracker) { this.massTracker = massTracker; }
}
