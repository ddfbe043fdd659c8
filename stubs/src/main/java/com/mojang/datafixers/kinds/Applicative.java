// Stand-in for DataFixerUpper's Applicative: marker for the builder instance handed to Products.apply.
package com.mojang.datafixers.kinds;

/**
 * This stub is empty, whereas DataFixerUpper's Applicative declares point and the ap methods.
 */
public interface Applicative<F, Mu> {
}
