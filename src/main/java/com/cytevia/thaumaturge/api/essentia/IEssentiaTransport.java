/*
 * Legacy conduit interface layered on IEssentiaConduit, so every transport is also a conduit. of
 * adapts a plain conduit to this shape through ConduitAsTransport. Code that holds a transport can
 * therefore call either set of names.
 */
package com.cytevia.thaumaturge.api.essentia;

import com.cytevia.thaumaturge.api.aspect.IAspect;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;

import org.jspecify.annotations.Nullable;

/**
 * The older suction-style names for an essentia conduit. Each maps one to one onto an IEssentiaConduit method:
 * add/take to insert/extract, type/amount to held*, suction to pull, minimum suction to pullThreshold,
 * output/input/connectable to releasesOn/receivesOn/connectsOn, spaceFor to roomFor.
 */
@Deprecated
public interface IEssentiaTransport extends IEssentiaConduit {

    /**
     * Null gives null; a conduit that already is a transport comes back as itself.
     */
    static @Nullable IEssentiaTransport of(@Nullable IEssentiaConduit conduit) {
        return ConduitAsTransport.view(conduit);
    }

    /**
     * The four-argument forms have no simulate flag; the overloads below take one.
     */
    int addEssentia(Holder<IAspect> type, int count, Direction side);

    int takeEssentia(Holder<IAspect> type, int count, Direction side);

    int addEssentia(Holder<IAspect> type, int count, Direction side, boolean simulate);

    int takeEssentia(Holder<IAspect> type, int count, Direction side, boolean simulate);

    /**
     * The read-only queries accept a null side, which asks without a direction. Every transfer and
     * connection method needs a real side.
     */
    @Nullable Holder<IAspect> getEssentiaType(@Nullable Direction side);

    int getEssentiaAmount(@Nullable Direction side);

    /**
     * setSuction takes no side, so it sets one pull for the whole conduit; a null type is allowed.
     */
    void setSuction(@Nullable Holder<IAspect> type, int count);

    @Nullable Holder<IAspect> getSuctionType(@Nullable Direction side);

    int getSuctionAmount(@Nullable Direction side);

    int getMinimumSuction();

    boolean canOutputTo(Direction side);

    boolean canInputFrom(Direction side);

    boolean isConnectable(Direction side);

    /**
     * It takes both the aspect and the side, so the room reported can differ by aspect and by
     * face.
     */
    int spaceFor(Holder<IAspect> type, Direction side);
}
