/*
 * Lists the fixed opacity effects a node can have; a new one also needs a case in NodeAnimation.
 */
package com.cytevia.thaumaturge.api.nodes;

/**
 * How a node's opacity is altered. NodeAnimation switches over these without a default, so the set is fixed.
 */
public enum NodeModifier {
    FADING,
    BRIGHT,
    PALE
}
