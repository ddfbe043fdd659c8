/*
 * Immutable pairing of the aspect a side is drawing, where null means any aspect, with how hard it
 * draws.
 */
package com.cytevia.thaumaturge.api.essentia;

import com.cytevia.thaumaturge.api.aspect.IAspect;

import net.minecraft.core.Holder;

import org.jspecify.annotations.Nullable;

public record EssentiaPull(
        @Nullable Holder<IAspect> aspect,
        int strength
) {

    public static final EssentiaPull NONE = new EssentiaPull(null, 0);

    /**
     * A strength of zero or less is forced to zero with a null aspect, so new EssentiaPull(x, -3)
     * equals NONE.
     */
    public EssentiaPull {
        if (strength <= 0) {
            strength = 0;
            aspect = null;
        }
    }

    public static EssentiaPull of(@Nullable Holder<IAspect> aspect, int strength) {
        return strength <= 0 ? NONE : new EssentiaPull(aspect, strength);
    }

    public static EssentiaPull any(int strength) {
        return of(null, strength);
    }

    public boolean isActive() {
        return strength > 0;
    }

    public boolean accepts(Holder<IAspect> candidate) {
        return strength > 0 && (aspect == null || aspect.equals(candidate));
    }
}
