// Stand-in for Minecraft's TextureMapping: which texture fills each texture slot of a model.
package net.minecraft.data.models.model;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class TextureMapping {
    private final Map<TextureSlot, ResourceLocation> slots = new LinkedHashMap<>();

    public TextureMapping put(TextureSlot slot, ResourceLocation texture) {
        slots.put(slot, texture);
        return this;
    }

    public ResourceLocation get(TextureSlot slot) {
        ResourceLocation texture = slots.get(slot);
        if (texture == null) throw new IllegalStateException("Can't find texture for slot " + slot);
        return texture;
    }

    public TextureMapping copyAndUpdate(TextureSlot slot, ResourceLocation texture) {
        TextureMapping copy = new TextureMapping();
        copy.slots.putAll(slots);
        return copy.put(slot, texture);
    }

    public static TextureMapping logColumn(Block block) {
        return new TextureMapping().put(TextureSlot.SIDE, ModelLocationUtils.getModelLocation(block, ""))
                .put(TextureSlot.END, ModelLocationUtils.getModelLocation(block, "_top"));
    }
}
