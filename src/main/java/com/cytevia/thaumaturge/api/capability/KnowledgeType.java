/*
 * Kinds of knowledge, each with a fixed points-per-level rate.
 */
package com.cytevia.thaumaturge.api.capability;

/**
 * A kind of knowledge; points of each kind add up to levels at the kind's own rate.
 */
public enum KnowledgeType {
    /**
     * Observation needs 10 points per level; theory needs twice that.
     */
    OBSERVATION(10),
    THEORY(20);

    private final int pointsPerLevel;

    KnowledgeType(int pointsPerLevel) {
        this.pointsPerLevel = pointsPerLevel;
    }

    public int pointsPerLevel() {
        return pointsPerLevel;
    }
}
