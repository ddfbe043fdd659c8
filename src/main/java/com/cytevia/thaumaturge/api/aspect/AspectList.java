/*
 * An ordered, immutable list of aspect amounts.
 */
package com.cytevia.thaumaturge.api.aspect;

import java.util.List;

/**
 * Aspects in a fixed order, such as a research cost.
 */
public record AspectList(List<AspectInstance> entries) {

    public AspectList {
        // The copy keeps later changes to the caller's list out of this record, and List.copyOf
        // rejects null entries.
        entries = List.copyOf(entries);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }
}
