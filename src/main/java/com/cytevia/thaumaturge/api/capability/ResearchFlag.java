package com.cytevia.thaumaturge.api.capability;

/**
 * Marks that callers put on a known entry to draw the player's eye; the record never sets them itself.
 */
public enum ResearchFlag {
    /**
     * Show the entry as newly learned.
     */
    NEW,
    /**
     * Show the entry as having a new stage.
     */
    UPDATED
}
