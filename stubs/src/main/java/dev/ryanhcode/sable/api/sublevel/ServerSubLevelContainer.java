// Stand-in for Sable's ServerSubLevelContainer: a server level's sub-levels and its physics system.
package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.sublevel.system.SubLevelPhysicsSystem;
import net.minecraft.server.level.ServerLevel;

public class ServerSubLevelContainer extends SubLevelContainer {
    private final SubLevelPhysicsSystem physicsSystem;

    ServerSubLevelContainer(ServerLevel level) { physicsSystem = new SubLevelPhysicsSystem(level); }

    public SubLevelPhysicsSystem getPhysicsSystem() { return physicsSystem; }
}
