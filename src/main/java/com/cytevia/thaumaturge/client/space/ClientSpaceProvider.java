package com.cytevia.thaumaturge.client.space;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionfc;

/**
 * Maps world positions to the position and orientation they are rendered with on the client.
 */
public interface ClientSpaceProvider {
    /**
     * Where a world position is drawn. ClientSpaces never calls this with a null level.
     */
    Vec3 renderPosition(Level level, Vec3 worldPosition);

    /**
     * Rotation of the frame at that position, applied after the translation in applyFrame.
     */
    Quaternionfc renderOrientation(Level level, Vec3 worldPosition);
}
