// Stand-in for Sable's ForceTotal: sums impulses (and their torque about the centre of mass) in body-local space.
package dev.ryanhcode.sable.api.physics.force;

import dev.ryanhcode.sable.api.physics.mass.MassData;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import org.joml.Vector3d;
import org.joml.Vector3dc;

public class ForceTotal {
    private final Vector3d linearImpulse = new Vector3d();
    private final Vector3d angularImpulse = new Vector3d();

    public void applyImpulseAtPoint(ServerSubLevel subLevel, Vector3dc point, Vector3dc impulse) {
        linearImpulse.add(impulse);
        MassData mass = subLevel.getMassTracker();
        Vector3d arm = new Vector3d(point);
        if (mass != null) {
            arm.sub(mass.getCenterOfMass());
        }
        angularImpulse.add(arm.cross(impulse));
    }

    public Vector3dc getLinearImpulse() {
        return linearImpulse;
    }

    public Vector3dc getAngularImpulse() {
        return angularImpulse;
    }

    public void reset() {
        linearImpulse.zero();
        angularImpulse.zero();
    }
}
