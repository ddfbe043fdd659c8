/*
 * Contract for something that moves essentia through its sides: per-side transfer with a simulate
 * flag, per-side contents and pull, a pull threshold, and which sides connect, receive or release.
 */
package com.cytevia.thaumaturge.api.essentia;

import com.cytevia.thaumaturge.api.aspect.IAspect;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;

import org.jspecify.annotations.Nullable;

public interface IEssentiaConduit {

    int insert(Holder<IAspect> aspect, int amount, Direction from, boolean simulate);

    int extract(Holder<IAspect> aspect, int amount, Direction to, boolean simulate);

    @Nullable Holder<IAspect> heldAspect(@Nullable Direction side);

    int heldAmount(@Nullable Direction side);

    EssentiaPull pull(@Nullable Direction side);

    int pullThreshold();

    boolean releasesOn(Direction side);

    boolean receivesOn(Direction side);

    boolean connectsOn(Direction side);

    /**
     * The default declares no capacity limit for any aspect or side.
     */
    default int roomFor(Holder<IAspect> aspect, Direction side) {
        return Integer.MAX_VALUE;
    }
}
