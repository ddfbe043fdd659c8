// Stand-in for Minecraft's VariantProperties: the variant keys "x", "y" and "model".
package net.minecraft.data.models.blockstates;

import com.google.gson.JsonPrimitive;

import net.minecraft.resources.ResourceLocation;

public final class VariantProperties {
    public static final VariantProperty<Rotation> X_ROT = new VariantProperty<>("x", r -> new JsonPrimitive(r.value));
    public static final VariantProperty<Rotation> Y_ROT = new VariantProperty<>("y", r -> new JsonPrimitive(r.value));
    public static final VariantProperty<ResourceLocation> MODEL = new VariantProperty<>("model", id -> new JsonPrimitive(id.toString()));

    private VariantProperties() {}

    public enum Rotation {
        /**
         * Only R90 here; Minecraft's Rotation also offers R0, R180 and R270.
         */
        R90(90);

        final int value;

        Rotation(int value) { this.value = value; }
    }
}
