// Stand-in for Sable's ForceTotal: sums the impulses applied to a body (torque is read by nothing here).
package dev.ryanhcode.sable.api.physics.force;

import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import org.joml.*;

public class ForceTotal {
    private final Vector3d linearImpulse = new Vector3d();

    public void applyImpulseAtPoint(ServerSubLevel subLevel, Vector3dc point, Vector3dc impulse) { linearImpulse.add(impulse); }

    public Vector3dc getLinearImpulse() { return linearImpulse; }

    public void reset() { linearImpulse.zero(); }
}
