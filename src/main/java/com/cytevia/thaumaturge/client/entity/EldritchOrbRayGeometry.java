/*
 * Builds, once when the class loads, a fixed table of sixteen thin three-sided spikes pointing out
 * from a centre. It then draws a chosen number of them, scaled by a reach. buildTips fills TIPS
 * and render reads it on every call, so all callers share the same ray directions and differ only
 * in count, reach and the two colours. Each ray stores three tip corners of three floats, at ray *
 * RAY_STRIDE + corner * COMPONENTS + axis.
 */
package com.cytevia.thaumaturge.client.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

final class EldritchOrbRayGeometry {
    private static final int MAX_RAYS = 16;
    private static final int CORNERS_PER_TIP = 3;
    private static final int COMPONENTS = 3;
    private static final int RAY_STRIDE = CORNERS_PER_TIP * COMPONENTS;
    private static final float SHORTEST_RAY = 0.20F;
    private static final float THINNEST_RAY = 0.035F;
    private static final float WIDTH_SPREAD = 0.05F;
    private static final double SPREAD_STEP_U = 0.754_877_666_246_692_7;
    private static final double SPREAD_STEP_V = 0.569_840_290_998_053_2;
    private static final double LENGTH_STEP = 0.618_033_988_749_894_9;
    private static final double WIDTH_STEP = 0.414_213_562_373_095_15;
    private static final double LENGTH_SEED = 0.31;
    private static final double WIDTH_SEED = 0.17;
    private static final double VERTICAL_THRESHOLD = 0.9;
    private static final double TWO_PI = Math.PI * 2.0;
    private static final float[] TIPS = buildTips();

    private EldritchOrbRayGeometry() {}

    static void render(VertexConsumer buffer, Matrix4f matrix, int rayCount, float reach,
                       int coreColor, int tipColor) {
        // Counts above sixteen draw only the sixteen stored rays, and a count of zero or a
        // non-positive reach draws nothing.
        int count = Math.clamp(rayCount, 0, MAX_RAYS);
        if (count == 0 || reach <= 0.0F) {
            return;
        }
        for (int ray = 0; ray < count; ray++) {
            int base = ray * RAY_STRIDE;
            for (int corner = 0; corner < CORNERS_PER_TIP; corner++) {
                int from = base + corner * COMPONENTS;
                // Wraps back to corner 0 after the last corner, so the three triangles of a ray
                // close the spike's sides around the tip.
                int to = base + ((corner + 1) % CORNERS_PER_TIP) * COMPONENTS;
                // Each triangle is emitted as centre, next corner, current corner, giving nine
                // vertices per ray. The centre takes the core colour and both corners the tip
                // colour.
                buffer.addVertex(matrix, 0.0F, 0.0F, 0.0F).setColor(coreColor);
                buffer.addVertex(matrix, TIPS[to] * reach, TIPS[to + 1] * reach, TIPS[to + 2] * reach)
                        .setColor(tipColor);
                buffer.addVertex(matrix, TIPS[from] * reach, TIPS[from + 1] * reach, TIPS[from + 2] * reach)
                        .setColor(tipColor);
            }
        }
    }

    static float[] tipsForTest() {
        // Returns a copy, so a caller cannot change the shared table that render reads.
        return TIPS.clone();
    }

    private static float[] buildTips() {
        float[] tips = new float[MAX_RAYS * RAY_STRIDE];
        for (int ray = 0; ray < MAX_RAYS; ray++) {
            // u and v step by fixed fractions from 0.5, wrapping into [0, 1), so successive rays
            // point different ways. dy spreads over [-1, 1], and the ring radius keeps (dx, dy,
            // dz) a unit vector.
            double u = fraction(0.5 + ray * SPREAD_STEP_U);
            double v = fraction(0.5 + ray * SPREAD_STEP_V);
            double dy = 1.0 - 2.0 * v;
            double ring = Math.sqrt(Math.max(0.0, 1.0 - dy * dy));
            double angle = u * TWO_PI;
            double dx = Math.cos(angle) * ring;
            double dz = Math.sin(angle) * ring;
            // Length lies in [0.2, 1.0) and width in [0.035, 0.085) of the reach. Ray 0 traces as
            // u = v = 0.5, so dy = 0, the angle is pi and the direction is about (-1, 0, 0), with
            // length 0.448 and width 0.0435.
            double length = SHORTEST_RAY + (1.0 - SHORTEST_RAY) * fraction(LENGTH_SEED + ray * LENGTH_STEP);
            double width = THINNEST_RAY + WIDTH_SPREAD * fraction(WIDTH_SEED + ray * WIDTH_STEP);

            // World Y is the reference axis unless the ray is near vertical (|dy| at least 0.9),
            // where X replaces it. This keeps the projection below from starting with a vector
            // almost parallel to the ray.
            double upX = Math.abs(dy) < VERTICAL_THRESHOLD ? 0.0 : 1.0;
            double upY = Math.abs(dy) < VERTICAL_THRESHOLD ? 1.0 : 0.0;
            double along = upX * dx + upY * dy;
            double px = upX - along * dx;
            double py = upY - along * dy;
            double pz = -along * dz;
            double perpendicularLength = Math.sqrt(px * px + py * py + pz * pz);
            px /= perpendicularLength;
            py /= perpendicularLength;
            pz /= perpendicularLength;
            // q is the cross product of the direction and p, so p and q are unit vectors at right
            // angles to each other and to the ray.
            double qx = dy * pz - dz * py;
            double qy = dz * px - dx * pz;
            double qz = dx * py - dy * px;

            // Places the three corners at 0, 120 and 240 degrees around the tip at the ray's
            // width. For ray 0, p is (0, 1, 0) and q is (0, 0, -1), so corner 0 is (-0.448,
            // 0.0435, 0).
            for (int corner = 0; corner < CORNERS_PER_TIP; corner++) {
                double turn = corner * TWO_PI / CORNERS_PER_TIP;
                double cos = Math.cos(turn) * width;
                double sin = Math.sin(turn) * width;
                int at = ray * RAY_STRIDE + corner * COMPONENTS;
                tips[at] = (float) (dx * length + px * cos + qx * sin);
                tips[at + 1] = (float) (dy * length + py * cos + qy * sin);
                tips[at + 2] = (float) (dz * length + pz * cos + qz * sin);
            }
        }
        return tips;
    }

    /**
     * Keeps the fractional part, which stays in [0, 1) even for negative input because floor
     * rounds down.
     */
    private static double fraction(double value) {
        return value - Math.floor(value);
    }
}
