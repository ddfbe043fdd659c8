// Stand-in for Minecraft's EntityModelSet: layer definitions by layer, baked into fresh model parts on request.
package net.minecraft.client.model.geom;

import java.util.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    /** Stand-in entry point: the loader fills this from the layer-definition registration event. */
    public void register(ModelLayerLocation layer, LayerDefinition definition) { roots.put(layer, definition); }

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        LayerDefinition definition = roots.get(layer);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        return definition.bakeRoot();
    }
}
