// Stand-in for Minecraft's MultiVariantGenerator: a blockstate file of the form {"variants": {...}}.
package net.minecraft.data.models.blockstates;

import com.google.gson.*;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class MultiVariantGenerator implements BlockStateGenerator {
    private final Block block;
    private Map<String, List<Variant>> variants = new LinkedHashMap<>(Map.of("", List.of(Variant.variant())));

    private MultiVariantGenerator(Block block) { this.block = block; }

    public static MultiVariantGenerator multiVariant(Block block) { return new MultiVariantGenerator(block); }

    public MultiVariantGenerator with(PropertyDispatch dispatch) {
        // The same property may be dispatched twice here, whereas Minecraft rejects a property
        // already defined for the block.
        for (Property<?> property : dispatch.getDefinedProperties()) {
            if (!block.getStateDefinition().getProperties().contains(property)) throw new IllegalStateException("Property " + property + " is not defined for block " + block);
        }
        dispatch.verifyComplete();
        Map<String, List<Variant>> split = new LinkedHashMap<>();
        variants.forEach((key, base) -> dispatch.values.forEach((extra, added) ->
                split.put(key.isEmpty() ? extra : key + "," + extra, PropertyDispatch.mergeAll(base, added))));
        variants = split;
        return this;
    }

    @Override
    public Block getBlock() { return block; }

    @Override
    public JsonElement get() {
        JsonObject byKey = new JsonObject();
        variants.forEach((key, list) -> {
            if (list.size() == 1) {
                byKey.add(key, list.get(0).get());
            } else {
                JsonArray array = new JsonArray();
                list.forEach(variant -> array.add(variant.get()));
                byKey.add(key, array);
            }
        });
        JsonObject json = new JsonObject();
        json.add("variants", byKey);
        return json;
    }
}
