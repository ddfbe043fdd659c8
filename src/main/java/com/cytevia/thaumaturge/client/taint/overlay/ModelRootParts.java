/*
 * Gives callers a model's root ModelParts to iterate through one interface.
 */
package com.cytevia.thaumaturge.client.taint.overlay;

import net.minecraft.client.model.geom.ModelPart;

public interface ModelRootParts {
    Iterable<ModelPart> thaumaturge$rootParts();
}
