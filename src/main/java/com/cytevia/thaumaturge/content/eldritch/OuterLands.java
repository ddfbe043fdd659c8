/*
 * Holds the id that the Outer Lands dimension type uses for its effects, built by TTIds.rl.
 */
package com.cytevia.thaumaturge.content.eldritch;

import com.cytevia.thaumaturge.TTIds;

import net.minecraft.resources.ResourceLocation;

/** Ids of the Outer Lands dimension. */
public final class OuterLands {
    /** The dimension type's "effects" id. */
    public static final ResourceLocation EFFECTS = TTIds.rl("outer_lands");

    private OuterLands() {
    }
}
