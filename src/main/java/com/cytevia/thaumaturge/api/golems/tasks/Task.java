/*
 * A golem job that can hold a link to the supply order it serves.
 */
package com.cytevia.thaumaturge.api.golems.tasks;

import com.cytevia.thaumaturge.api.golems.SupplyOrder;

import org.jspecify.annotations.Nullable;

/**
 * A job for golems. SupplyOrder.assign and release keep the link to the served order both ways.
 */
public class Task {

    private @Nullable SupplyOrder servedOrder;

    public @Nullable SupplyOrder servedOrder() {
        return servedOrder;
    }

    /**
     * This sets only this side of the link; passing null clears it.
     */
    public void serveOrder(@Nullable SupplyOrder order) {
        this.servedOrder = order;
    }
}
