// Stand-in for Minecraft's ModelPart: a posed node of boxes and named children that draws its boxes as textured quads.
package net.minecraft.client.model.geom;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import org.joml.Quaternionf;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public void setRotation(float xRot, float yRot, float zRot) { this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }

    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        // The visible flag is not checked here, so this always draws, while Minecraft's ModelPart
        // skips a part whose visible flag is false.
        pose.pushPose();
        // Moves to the pivot (pixels, 16 per block) and turns Z, then Y, then X.
        pose.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        pose.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        for (Cube cube : cubes) {
            cube.emit(pose.last(), buffer, light, overlay, color);
        }
        for (ModelPart child : children.values()) {
            child.render(pose, buffer, light, overlay, color);
        }
        pose.popPose();
    }

    // A box in pixels; the faces unwrap in the usual box layout from texture offset 0, 0.
    public record Cube(float minX, float minY, float minZ, float dx, float dy, float dz, float texWidth, float texHeight) {
        // Per face (down, up, west, north, east, south): normal, then four corners (bit 0 = max x, bit 1 = max y,
        // bit 2 = max z).
        private static final int[][] FACES = {
            {0, -1, 0, 5, 4, 0, 1}, {0, 1, 0, 3, 2, 6, 7}, {-1, 0, 0, 4, 0, 2, 6},
            {0, 0, -1, 0, 1, 3, 2}, {1, 0, 0, 1, 5, 7, 3}, {0, 0, 1, 5, 4, 6, 7}};

        void emit(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            // UVs here come from texture offset 0, 0 for every box, while Minecraft's boxes start
            // at their own texture offset.
            float[][] uv = {{dz, 0, dz + dx, dz}, {dz + dx, 0, dz + dx + dx, dz}, {0, dz, dz, dz + dy},
                {dz, dz, dz + dx, dz + dy}, {dz + dx, dz, dz + dx + dz, dz + dy}, {dz + dx + dz, dz, dz + dx + dz + dx, dz + dy}};
            for (int f = 0; f < 6; f++) {
                int[] face = FACES[f];
                float[] rect = uv[f];
                for (int i = 0; i < 4; i++) {
                    int corner = face[3 + i];
                    float px = (minX + ((corner & 1) != 0 ? dx : 0)) / 16.0F;
                    float py = (minY + ((corner & 2) != 0 ? dy : 0)) / 16.0F;
                    float pz = (minZ + ((corner & 4) != 0 ? dz : 0)) / 16.0F;
                    // Corners go round the rect: (u1, v0), (u0, v0), (u0, v1), (u1, v1).
                    float cu = i == 0 || i == 3 ? rect[2] : rect[0];
                    float cv = i < 2 ? rect[1] : rect[3];
                    buffer.addVertex(pose, px, py, pz).setColor(color).setUv(cu / texWidth, cv / texHeight)
                            .setOverlay(overlay).setLight(light).setNormal(pose, face[0], face[1], face[2]);
                }
            }
        }
    }
}
