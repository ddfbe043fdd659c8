// Stand-in for Minecraft's Variant: the properties of one blockstate variant, written as a JSON object.
package net.minecraft.data.models.blockstates;

import com.google.gson.*;

import java.util.*;
import java.util.function.Supplier;

public class Variant implements Supplier<JsonElement> {
    private final Map<VariantProperty<?>, Object> values = new LinkedHashMap<>();

    public static Variant variant() { return new Variant(); }

    public static Variant merge(Variant first, Variant second) {
        Variant merged = new Variant();
        merged.values.putAll(first.values);
        merged.values.putAll(second.values);
        return merged;
    }

    public <T> Variant with(VariantProperty<T> property, T value) {
        if (values.put(property, value) != null) throw new IllegalStateException("Replacing value of " + property.key + " with " + value);
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public JsonElement get() {
        JsonObject json = new JsonObject();
        values.forEach((property, value) -> json.add(property.key, (JsonElement) ((VariantProperty) property).serializer.apply(value)));
        return json;
    }
}
