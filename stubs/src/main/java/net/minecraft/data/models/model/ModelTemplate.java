// Stand-in for Minecraft's ModelTemplate: a parent model plus the texture slots a child must fill.
package net.minecraft.data.models.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
    private final Optional<ResourceLocation> model;
    private final Optional<String> suffix;
    private final List<TextureSlot> requiredSlots;

    public ModelTemplate(Optional<ResourceLocation> model, Optional<String> suffix, TextureSlot... requiredSlots) {
        this.model = model;
        this.suffix = suffix;
        this.requiredSlots = List.of(requiredSlots);
    }

    // Writes the model for block (with this template's suffix) and returns its id.
    public ResourceLocation create(Block block, TextureMapping textures, BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        return create(ModelLocationUtils.getModelLocation(block, suffix.orElse("")), textures, output);
    }

    public ResourceLocation create(ResourceLocation location, TextureMapping textures, BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        JsonObject json = new JsonObject();
        model.ifPresent(parent -> json.addProperty("parent", parent.toString()));
        JsonObject slots = new JsonObject();
        for (TextureSlot slot : requiredSlots) slots.addProperty(slot.getId(), textures.get(slot).toString());
        if (!slots.isEmpty()) json.add("textures", slots);
        output.accept(location, () -> json);
        return location;
    }
}
