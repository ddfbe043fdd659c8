/*
 * Answers client render queries through Sable sub-levels. When a position lies inside a client
 * sub-level, that sub-level's render pose moves the position or supplies the orientation.
 * Otherwise the position comes back unchanged and the orientation is the identity.
 */
package com.cytevia.thaumaturge.compat.sable;

import com.cytevia.thaumaturge.client.space.ClientSpaceProvider;
import com.cytevia.thaumaturge.client.space.ClientSpaces;

import dev.ryanhcode.sable.companion.ClientSubLevelAccess;
import dev.ryanhcode.sable.companion.SableCompanion;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Quaternionfc;

/** Client-side view of Sable sub-levels for rendering hooks. */
public final class SableClientSpaces implements ClientSpaceProvider {

    @Override
    public Vec3 renderPosition(final Level level, final Vec3 position) {
        return SableCompanion.INSTANCE.getContaining(level, position) instanceof ClientSubLevelAccess client
                ? client.renderPose().transformPosition(position)
                : position;
    }

    @Override
    public Quaternionfc renderOrientation(final Level level, final Vec3 position) {
        return SableCompanion.INSTANCE.getContaining(level, position) instanceof ClientSubLevelAccess client
                ? new Quaternionf(client.renderPose().orientation())
                : ClientSpaces.IDENTITY;
    }
}
