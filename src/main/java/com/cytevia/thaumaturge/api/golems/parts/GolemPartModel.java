/*
 * Holds the naming enums used in golem part rendering; the class cannot be instantiated.
 */
package com.cytevia.thaumaturge.api.golems.parts;

/**
 * Names used when drawing golem part meshes.
 */
public final class GolemPartModel {

    private GolemPartModel() {}

    /** The side a limb piece is drawn on; one mesh serves both sides. */
    public enum LimbSide {
        LEFT,
        RIGHT
    }
}
