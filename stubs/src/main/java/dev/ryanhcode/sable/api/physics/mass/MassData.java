// Stand-in for Sable's MassData: a body's mass (the centre of mass is read by nothing here).
package dev.ryanhcode.sable.api.physics.mass;

import org.joml.Vector3dc;

public record MassData(double getMass, Vector3dc centerOfMass) {
    public boolean isInvalid() { return !(getMass > 0) || !Double.isFinite(getMass); }
}
