// Stand-in for Minecraft's TextureMapping: which texture fills each texture slot of a model.
package net.minecraft.data.models.model;

import java.util.LinkedHashMap;
import java.util.Map;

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

    // side is the block's own texture, end its "_top" texture.
    public static TextureMapping logColumn(Block block) {
        return new TextureMapping().put(TextureSlot.SIDE, getBlockTexture(block)).put(TextureSlot.END, getBlockTexture(block, "_top"));
    }

    public static ResourceLocation getBlockTexture(Block block) { return getBlockTexture(block, ""); }

    public static ResourceLocation getBlockTexture(Block block, String suffix) {
        return ModelLocationUtils.getModelLocation(block, suffix);
    }
}
