// Stand-in for Minecraft's VariantProperties: the variant keys "x", "y", "model" and "uvlock".
package net.minecraft.data.models.blockstates;

import com.google.gson.JsonPrimitive;

import net.minecraft.resources.ResourceLocation;

public final class VariantProperties {
    public static final VariantProperty<Rotation> X_ROT = new VariantProperty<>("x", r -> new JsonPrimitive(r.value));
    public static final VariantProperty<Rotation> Y_ROT = new VariantProperty<>("y", r -> new JsonPrimitive(r.value));
    public static final VariantProperty<ResourceLocation> MODEL = new VariantProperty<>("model", id -> new JsonPrimitive(id.toString()));
    public static final VariantProperty<Boolean> UV_LOCK = new VariantProperty<>("uvlock", JsonPrimitive::new);

    private VariantProperties() {}

    public enum Rotation {
        R0(0),
        R90(90),
        R180(180),
        R270(270);

        final int value;

        Rotation(int value) { this.value = value; }
    }
}
