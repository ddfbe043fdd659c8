/*
 * Coordinate frame that maps points and directions between world space and a local space, and can
 * take a push applied at a world point.
 */
package com.cytevia.thaumaturge.content.world.space;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public interface SpaceFrame {

    boolean isWorld();

    Vec3 toWorld(Vec3 local);

    Vec3 toLocal(Vec3 world);

    Vec3 directionToWorld(Vec3 local);

    Vec3 directionToLocal(Vec3 world);

    void push(BlockPos source, Vec3 worldPoint, Vec3 worldDirection, double liftBlocks, double maxSpeed);
}
