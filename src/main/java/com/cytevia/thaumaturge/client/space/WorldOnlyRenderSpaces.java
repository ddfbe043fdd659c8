/*
 * Default provider that returns positions unchanged and never rotates. ClientSpaces starts with it
 * and compares against it to tell whether install has already run.
 */
package com.cytevia.thaumaturge.client.space;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionfc;

enum WorldOnlyRenderSpaces implements ClientSpaceProvider {
    INSTANCE;

    @Override
    public Vec3 renderPosition(final Level level, final Vec3 worldPosition) {
        return worldPosition;
    }

    @Override
    public Quaternionfc renderOrientation(final Level level, final Vec3 worldPosition) {
        return ClientSpaces.IDENTITY;
    }
}
