// Stand-in for Sable's SubLevelAccess: what other mods may read of a sub-level.
package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.companion.math.Pose3dc;
import java.util.UUID;

public interface SubLevelAccess {
    UUID getUniqueId();

    Pose3dc logicalPose();
}
