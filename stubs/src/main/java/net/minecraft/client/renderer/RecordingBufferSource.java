// Stand-in only (no Minecraft counterpart): a MultiBufferSource whose buffers record every vertex, for tests.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class RecordingBufferSource implements MultiBufferSource {
    private final Map<RenderType, Recorder> buffers = new LinkedHashMap<>();

    @Override
    public Recorder getBuffer(RenderType renderType) {
        return buffers.computeIfAbsent(renderType, type -> new Recorder());
    }

    /** One vertex as given; elements not set keep 0. */
    public static final class Vertex {
        public float x, y, z, u, v, nx, ny, nz;
        public int red, green, blue, alpha, overlayU, overlayV, lightU, lightV;

        public int argb() { return alpha << 24 | red << 16 | green << 8 | blue; }
    }

    public static final class Recorder implements VertexConsumer {
        public final List<Vertex> vertices = new ArrayList<>();

        /**
         * Each element setter writes into the most recently added vertex, so a test sees one
         * Vertex per addVertex call, holding whatever setters followed it.
         */
        private Vertex current() {
            if (vertices.isEmpty()) {
                throw new IllegalStateException("Vertex element set before addVertex");
            }
            return vertices.getLast();
        }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            Vertex vertex = new Vertex();
            vertex.x = x;
            vertex.y = y;
            vertex.z = z;
            vertices.add(vertex);
            return this;
        }

        @Override
        public VertexConsumer setColor(int red, int green, int blue, int alpha) {
            Vertex vertex = current();
            vertex.red = red;
            vertex.green = green;
            vertex.blue = blue;
            vertex.alpha = alpha;
            return this;
        }

        @Override public VertexConsumer setUv(float u, float v) { current().u = u; current().v = v; return this; }

        @Override
        public VertexConsumer setUv1(int u, int v) { current().overlayU = u; current().overlayV = v; return this; }

        @Override
        public VertexConsumer setUv2(int u, int v) { current().lightU = u; current().lightV = v; return this; }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            Vertex vertex = current();
            vertex.nx = x;
            vertex.ny = y;
            vertex.nz = z;
            return this;
        }
    }
}
