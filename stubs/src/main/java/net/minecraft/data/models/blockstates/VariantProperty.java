// Stand-in for Minecraft's VariantProperty: one key of a blockstate variant and how its value is written.
package net.minecraft.data.models.blockstates;

import com.google.gson.JsonElement;

import java.util.function.Function;

public class VariantProperty<T> {
    final String key;
    final Function<T, JsonElement> serializer;

    public VariantProperty(String key, Function<T, JsonElement> serializer) {
        this.key = key;
        this.serializer = serializer;
    }
}
