/*
 * A placed seal exposes only its position and face through this interface.
 */
package com.cytevia.thaumaturge.api.golems.seals;

/**
 * A seal placed in a level, known by where it sits.
 */
public interface ISealEntity {

    SealPos pos();
}
