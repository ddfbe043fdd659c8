// Stand-in for Minecraft's ModelTemplate: a parent model plus the texture slots a child must fill.
package net.minecraft.data.models.model;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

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

    public ResourceLocation create(Block block, TextureMapping textures, BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        ResourceLocation location = ModelLocationUtils.getModelLocation(block, suffix.orElse(""));
        JsonObject json = new JsonObject();
        model.ifPresent(parent -> json.addProperty("parent", parent.toString()));
        JsonObject slots = new JsonObject();
        for (TextureSlot slot : requiredSlots) slots.addProperty(slot.getId(), textures.get(slot).toString());
        if (!slots.isEmpty()) json.add("textures", slots);
        output.accept(location, () -> json);
        return location;
    }
}
