/*
 * Routes every position and orientation lookup to one provider that can be swapped once. A null
 * level falls back to world space. applyFrame moves the pose to the object's rendered position
 * relative to the camera and rotates it into the object's frame. faceCamera then cancels that
 * frame and applies the camera rotation, so billboards still face the viewer.
 */
package com.cytevia.thaumaturge.client.space;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Quaternionfc;
import org.jspecify.annotations.Nullable;

/**
 * Client entry points for world-space dependent presentation.
 * Uses plain world space until a provider is installed.
 */
public final class ClientSpaces {
    /**
     * Shared by every caller through the read-only Quaternionfc view. Callers copy it before
     * handing it to a PoseStack.
     */
    public static final Quaternionfc IDENTITY = new Quaternionf();
    /**
     * Volatile, so a provider installed on one thread is seen by the render thread.
     */
    private static volatile ClientSpaceProvider provider = WorldOnlyRenderSpaces.INSTANCE;

    private ClientSpaces() {
    }

    public static void install(final ClientSpaceProvider spaces) {
        // Only the first install succeeds; any later call throws while another provider is active.
        if (provider != WorldOnlyRenderSpaces.INSTANCE) {
            throw new IllegalStateException("Client spaces already installed");
        }
        provider = spaces;
    }

    public static Vec3 renderPosition(@Nullable final Level level, final Vec3 world) {
        return level == null ? world : provider.renderPosition(level, world);
    }

    public static Quaternionfc renderOrientation(@Nullable final Level level, final Vec3 world) {
        return level == null ? IDENTITY : provider.renderOrientation(level, world);
    }

    public static void faceCamera(@Nullable final Level level,
                                  final Vec3 world,
                                  final PoseStack pose,
                                  final Quaternionfc cameraWorldRotation) {
        pose.mulPose(cameraFacing(level, world, cameraWorldRotation));
    }

    /** Returns a camera rotation that cancels the object's frame and then views in world space. */
    public static Quaternionf cameraFacing(@Nullable final Level level,
                                           final Vec3 world,
                                           final Quaternionfc cameraWorldRotation) {
        // The conjugate of a unit quaternion is its inverse. The copy keeps the provider's
        // quaternion from being modified.
        return new Quaternionf(renderOrientation(level, world)).conjugate().mul(cameraWorldRotation);
    }

    public static void applyFrame(final PoseStack pose,
                                  @Nullable final Level level,
                                  final Vec3 world,
                                  final Vec3 camera) {
        final Vec3 translated = renderPosition(level, world);
        // The pose is camera-relative, so the offset is the rendered position minus the camera
        // position.
        pose.translate(translated.x - camera.x,
                translated.y - camera.y,
                translated.z - camera.z);
        pose.mulPose(new Quaternionf(renderOrientation(level, world)));
    }
}
