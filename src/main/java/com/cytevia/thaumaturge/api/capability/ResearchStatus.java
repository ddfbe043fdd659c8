/*
 * The three states a player can be in for one entry, from unknown to complete.
 */
package com.cytevia.thaumaturge.api.capability;

/**
 * Where a player stands with one research entry.
 */
public enum ResearchStatus {
    UNKNOWN,
    IN_PROGRESS,
    COMPLETE
}
