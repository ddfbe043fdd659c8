// Stand-in for Minecraft's ModelTemplates: the vanilla block model templates the mod's datagen uses.
package net.minecraft.data.models.model;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public final class ModelTemplates {
    public static final ModelTemplate CUBE_COLUMN = create("cube_column", Optional.empty(), TextureSlot.END, TextureSlot.SIDE);
    public static final ModelTemplate CUBE_COLUMN_HORIZONTAL = create("cube_column_horizontal", Optional.of("_horizontal"), TextureSlot.END, TextureSlot.SIDE);

    private ModelTemplates() {}

    private static ModelTemplate create(String parent, Optional<String> suffix, TextureSlot... slots) {
        return new ModelTemplate(Optional.of(ResourceLocation.withDefaultNamespace("block/" + parent)), suffix, slots);
    }
}
