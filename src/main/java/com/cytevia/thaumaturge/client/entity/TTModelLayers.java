/*
 * Model layer ids for the client; the taint spore uses thaumaturge:taint_spore with the main
 * layer.
 */
package com.cytevia.thaumaturge.client.entity;

import com.cytevia.thaumaturge.TTIds;

import net.minecraft.client.model.geom.ModelLayerLocation;

public final class TTModelLayers {
    public static final ModelLayerLocation TAINT_SPORE = new ModelLayerLocation(TTIds.rl("taint_spore"), "main");

    private TTModelLayers() {
    }
}
