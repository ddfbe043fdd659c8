/*
 * Lets cloak code fetch the sway state of a non-player wearer.
 */
package com.cytevia.thaumaturge.content.entity.cloak;

/** A non-player entity whose cloak sways; it ticks its tracker each tick. */
public interface CloakWearer {
    CloakTracker cloak();
}
