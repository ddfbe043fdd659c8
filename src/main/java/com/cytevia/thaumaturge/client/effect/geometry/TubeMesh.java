package com.cytevia.thaumaturge.client.effect.geometry;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/**
 * Draws a beam as a solid tube of vertex-coloured geometry rather than a line strip.
 *
 * <p>A ring of quads is swept along a polyline, each cross-section a regular
 * polygon, each ring carrying its own colour.</p>
 *
 * <p>The cross-section frame is transported from section to section instead of
 * being fixed, so consecutive rings stay aligned where the polyline bends.</p>
 */
public final class TubeMesh {

    /** Default number of sides of a ring. */
    public static final int ROUND_SIDES = 12;

    /** No tube is drawn from fewer points than this. */
    private static final int MIN_PLANE_POINTS = 3;

    private static final int MIN_SIDES = 3;

    /** A point is its three coordinates. */
    private static final int AXES = 3;

    private static final int RED = 0;
    private static final int GREEN = 1;
    private static final int BLUE = 2;
    private static final int ALPHA = 3;

    /**
     * Squared, so kept points are at least 1.0e-5 apart and direction() never divides by a zero
     * length.
     */
    private static final double SAME_POINT_DISTANCE_SQR = 1.0e-10;
    /**
     * A cosine between edges; at or below it the Rodrigues step would divide by 1 + dot, here at
     * most 1.0e-4.
     */
    private static final double REVERSAL_LIMIT = -0.9999;
    /**
     * The up helper is swapped once the axis is within about 8 degrees of vertical (|y| > 0.99).
     */
    private static final double PARALLEL_LIMIT = 0.99;
    /**
     * Serves both as the shortest vector normalise accepts and as the smallest miter dot buildRing
     * divides by.
     */
    private static final double MIN_PLANE_DOT = 1.0e-3;

    private TubeMesh() {}

    /**
     * Draws the tube between consecutive points with {@link #ROUND_SIDES} sides.
     *
     * <p>The colour of each section is blended between the colours of its two end
     * points.</p>
     *
     * @param vOffset  V texture coordinate at index zero
     * @param vPerBlock V texture coordinate added per point index
     */
    public static void draw(
        PoseStack poseStack,
        VertexConsumer buffer,
        double[][] points,
        float[][] pointColours,
        double[] radii,
        int light,
        float vPerBlock,
        float vOffset
    ) {
        draw(poseStack, buffer, points, pointColours, radii, light, vPerBlock, vOffset, ROUND_SIDES);
    }

    /** As {@link #draw(PoseStack, VertexConsumer, double[][], float[][], double[], int, float, float)} with an explicit side count. */
    public static void draw(
        PoseStack poseStack,
        VertexConsumer buffer,
        double[][] points,
        float[][] pointColours,
        double[] radii,
        int light,
        float vPerBlock,
        float vOffset,
        int sides
    ) {
        if (points == null || pointColours == null || radii == null) {
            return;
        }

        // Arrays of unequal length are cut to the shortest; extra entries are ignored.
        int count = Math.min(points.length, Math.min(pointColours.length, radii.length));
        if (count < MIN_PLANE_POINTS) {
            return;
        }

        // A malformed recording draws nothing.
        for (int i = 0; i < count; i++) {
            if (!acceptable(points[i], pointColours[i], radii[i])) {
                return;
            }
        }

        // Holds original indices, so colours, radii and V follow the caller's numbering. With
        // vOffset 0, vPerBlock 0.5 and kept indices 1 and 3, that band spans V 0.5 to 1.5.
        int[] unique = new int[count];
        int survivors = dropDuplicates(points, count, unique);
        if (survivors < MIN_PLANE_POINTS) {
            return;
        }

        int sideCount = Math.max(MIN_SIDES, sides);
        // One extra entry repeats angle zero at 2π, so the seam gets its own vertices with u = 1.
        double[] ringCos = new double[sideCount + 1];
        double[] ringSin = new double[sideCount + 1];
        for (int s = 0; s <= sideCount; s++) {
            double angle = Mth.TWO_PI * s / sideCount;
            ringCos[s] = Math.cos(angle);
            ringSin[s] = Math.sin(angle);
        }

        // Taken once; every vertex is transformed by the pose current at this call.
        Matrix4f last = poseStack.last().pose();

        // u in 0-2, v in 3-5, the axis in 6-8.
        double[] frame = new double[9];
        double[] into = new double[AXES];
        double[] out = new double[AXES];
        // Two ring buffers swapped each pass; prev always holds the ring at the preceding kept
        // point.
        double[] prev = new double[(sideCount + 1) * AXES];
        double[] cur = new double[(sideCount + 1) * AXES];

        direction(points[unique[0]], points[unique[1]], into);
        direction(points[unique[1]], points[unique[2]], out);
        // Seeded from the outgoing edge, so the first ring's sides lie across the edge it starts.
        seedFrame(out, frame);

        // The first point only supplies the incoming direction; the tube starts at the second.
        buildRing(points[unique[1]], radii[unique[1]], into, out, frame, ringCos, ringSin, sideCount, prev);

        // Rings sit at kept points 1 to survivors - 2; the last kept point only gives the outgoing
        // direction of the ring before it.
        for (int j = 2; j < survivors - 1; j++) {
            copy(out, into);
            direction(points[unique[j]], points[unique[j + 1]], out);
            // Carrying the previous frame rather than reseeding keeps the sides from twisting
            // between sections.
            transport(frame, into, out);

            buildRing(points[unique[j]], radii[unique[j]], into, out, frame, ringCos, ringSin, sideCount, cur);

            float v0 = vOffset + unique[j - 1] * vPerBlock;
            float v1 = vOffset + unique[j] * vPerBlock;
            emitBand(buffer, last, prev, cur, pointColours[unique[j - 1]], pointColours[unique[j]], sideCount, v0, v1, light);

            double[] spent = prev;
            prev = cur;
            cur = spent;
        }
    }

    /** A usable point has three finite coordinates, a colour and a finite non-negative radius. */
    private static boolean acceptable(double[] point, float[] colour, double radius) {
        // Colour is only checked for null; short or non-finite channels become 1 in channel().
        return point != null && point.length >= AXES
            && colour != null
            && Double.isFinite(radius) && radius >= 0.0
            && Double.isFinite(point[0]) && Double.isFinite(point[1]) && Double.isFinite(point[2]);
    }

    /** Keeps the indices of points that do not repeat the previously kept point. */
    private static int dropDuplicates(double[][] points, int count, int[] out) {
        int survivors = 0;
        for (int i = 0; i < count; i++) {
            // Compared with the last kept point, not the previous input, so a run of tiny steps is
            // kept once it has moved 1.0e-5 from that point.
            if (survivors == 0 || distanceSqr(points[out[survivors - 1]], points[i]) >= SAME_POINT_DISTANCE_SQR) {
                out[survivors++] = i;
            }
        }
        return survivors;
    }

    private static double distanceSqr(double[] a, double[] b) {
        double dx = b[0] - a[0];
        double dy = b[1] - a[1];
        double dz = b[2] - a[2];
        return dx * dx + dy * dy + dz * dz;
    }

    private static void direction(double[] from, double[] to, double[] out) {
        double dx = to[0] - from[0];
        double dy = to[1] - from[1];
        double dz = to[2] - from[2];
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        out[0] = dx / length;
        out[1] = dy / length;
        out[2] = dz / length;
    }

    private static void copy(double[] from, double[] to) {
        to[0] = from[0];
        to[1] = from[1];
        to[2] = from[2];
    }

    /** A frame around {@code axis}: {@code u} and {@code v} across it, then the axis itself. */
    private static void seedFrame(double[] axis, double[] frame) {
        double hx = 0.0;
        double hy = 1.0;
        if (Math.abs(axis[1]) > PARALLEL_LIMIT) {
            hx = 1.0;
            hy = 0.0;
        }
        // The helper's z is zero, so only x and y enter the dot. The projected length is at least
        // about 0.14, so normalise cannot fail here.
        double dot = hx * axis[0] + hy * axis[1];
        frame[0] = hx - dot * axis[0];
        frame[1] = hy - dot * axis[1];
        frame[2] = -dot * axis[2];
        normalise(frame, 0);
        completeFrame(axis, frame);
    }

    /** Rotates the frame by the rotation carrying {@code from}'s axis onto {@code to}'s. */
    private static void transport(double[] frame, double[] from, double[] to) {
        double dot = from[0] * to[0] + from[1] * to[1] + from[2] * to[2];
        double ux = frame[0];
        double uy = frame[1];
        double uz = frame[2];

        // At a near-full reversal u is left as it is and only re-projected below.
        if (dot > REVERSAL_LIMIT) {
            // Rodrigues' rotation taking `from` onto `to`, applied to u.
            double cx = from[1] * to[2] - from[2] * to[1];
            double cy = from[2] * to[0] - from[0] * to[2];
            double cz = from[0] * to[1] - from[1] * to[0];
            double cDotU = cx * ux + cy * uy + cz * uz;
            // c has length sin θ and dot is cos θ; (1 - cos θ) / sin² θ equals 1 / (1 + cos θ), so
            // c need not be normalised.
            double scale = cDotU / (1.0 + dot);
            frame[0] = ux * dot + (cy * uz - cz * uy) + scale * cx;
            frame[1] = uy * dot + (cz * ux - cx * uz) + scale * cy;
            frame[2] = uz * dot + (cx * uy - cy * ux) + scale * cz;
        }

        // Remove any component of u along the new axis.
        double along = frame[0] * to[0] + frame[1] * to[1] + frame[2] * to[2];
        frame[0] -= along * to[0];
        frame[1] -= along * to[1];
        frame[2] -= along * to[2];

        // If u has collapsed onto the new axis, a fresh frame is seeded, which can turn the sides
        // at that ring.
        if (!normalise(frame, 0)) {
            seedFrame(to, frame);
            return;
        }
        completeFrame(to, frame);
    }

    private static void completeFrame(double[] axis, double[] frame) {
        // v = axis × u; with both unit and perpendicular, v is unit and (u, v, axis) is
        // right-handed.
        frame[3] = axis[1] * frame[2] - axis[2] * frame[1];
        frame[4] = axis[2] * frame[0] - axis[0] * frame[2];
        frame[5] = axis[0] * frame[1] - axis[1] * frame[0];
        frame[6] = axis[0];
        frame[7] = axis[1];
        frame[8] = axis[2];
    }

    /**
     * The vector is left unchanged when this returns false.
     */
    private static boolean normalise(double[] values, int offset) {
        double length = Math.sqrt(values[offset] * values[offset]
            + values[offset + 1] * values[offset + 1]
            + values[offset + 2] * values[offset + 2]);
        // A vector too short to normalise is treated as degenerate.
        if (length < MIN_PLANE_DOT) {
            return false;
        }
        values[offset] /= length;
        values[offset + 1] /= length;
        values[offset + 2] /= length;
        return true;
    }

    /**
     * Writes one ring into {@code out}, mitered against both neighbouring edges so
     * consecutive sections share their boundary instead of overlapping or
     * gapping. {@code out} holds consecutive {@code (x, y, z)} triples.
     */
    private static void buildRing(
        double[] center,
        double radius,
        double[] inDir,
        double[] outDir,
        double[] frame,
        double[] ringCos,
        double[] ringSin,
        int sides,
        double[] out
    ) {
        // Miter the section against both neighbouring edges so corners do not gap.
        double mx = inDir[0] + outDir[0];
        double my = inDir[1] + outDir[1];
        double mz = inDir[2] + outDir[2];
        // Equals 1 + in·out, from 0 for a reversal to 2 for a straight run.
        double dot = mx * outDir[0] + my * outDir[1] + mz * outDir[2];
        // A near-reversal folds the miter plane flat; fall back to the plain
        // cross-section rather than divide by almost zero.
        if (dot < MIN_PLANE_DOT) {
            mx = outDir[0];
            my = outDir[1];
            mz = outDir[2];
            dot = 1.0;
        }

        for (int s = 0; s <= sides; s++) {
            double ox = radius * (ringCos[s] * frame[0] + ringSin[s] * frame[3]);
            double oy = radius * (ringCos[s] * frame[1] + ringSin[s] * frame[4]);
            double oz = radius * (ringCos[s] * frame[2] + ringSin[s] * frame[5]);

            // Slides the offset along outDir onto the plane through center whose normal is in +
            // out. On a straight run that normal is 2·outDir, along is 0 and the ring is a plain
            // circle.
            double along = -(ox * mx + oy * my + oz * mz) / dot;

            int at = s * AXES;
            out[at] = center[0] + ox + along * outDir[0];
            out[at + 1] = center[1] + oy + along * outDir[1];
            out[at + 2] = center[2] + oz + along * outDir[2];
        }
    }

    private static void emitBand(
        VertexConsumer buffer,
        Matrix4f last,
        double[] a,
        double[] b,
        float[] ca,
        float[] cb,
        int sides,
        float va,
        float vb,
        int light
    ) {
        float ar = channel(ca, RED);
        float ag = channel(ca, GREEN);
        float ab = channel(ca, BLUE);
        float aa = channel(ca, ALPHA);
        float br = channel(cb, RED);
        float bg = channel(cb, GREEN);
        float bb = channel(cb, BLUE);
        float ba = channel(cb, ALPHA);

        // Four vertices per side, wound a-i0, a-i1, b-i1, b-i0; ring a takes V va, ring b takes
        // vb.
        for (int s = 0; s < sides; s++) {
            // u runs 0 to 1 around the ring; the last side ends on the repeated seam entry.
            float u0 = (float) s / sides;
            float u1 = (float) (s + 1) / sides;

            int i0 = s * AXES;
            int i1 = (s + 1) * AXES;

            vertex(buffer, last, a, i0, u0, va, ar, ag, ab, aa, light);
            vertex(buffer, last, a, i1, u1, va, ar, ag, ab, aa, light);
            vertex(buffer, last, b, i1, u1, vb, br, bg, bb, ba, light);
            vertex(buffer, last, b, i0, u0, vb, br, bg, bb, ba, light);
        }
    }

    private static float channel(float[] colour, int at) {
        // Missing or non-finite channels become 1, others are clamped: {0.5, 2, NaN} gives 0.5, 1,
        // 1 and alpha 1.
        return at < colour.length && Float.isFinite(colour[at]) ? Mth.clamp(colour[at], 0.0F, 1.0F) : 1.0F;
    }

    private static void vertex(
        VertexConsumer buffer,
        Matrix4f last,
        double[] ring,
        int offset,
        float u,
        float v,
        float r,
        float g,
        float b,
        float a,
        int light
    ) {
        buffer.addVertex(last, (float) ring[offset], (float) ring[offset + 1], (float) ring[offset + 2])
            .setUv(u, v)
            .setColor(r, g, b, a)
            .setLight(light);
    }
}
