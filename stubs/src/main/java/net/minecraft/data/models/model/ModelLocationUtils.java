// Stand-in for Minecraft's ModelLocationUtils: model ids for blocks, "<ns>:block/<path><suffix>".
package net.minecraft.data.models.model;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class ModelLocationUtils {
    private ModelLocationUtils() {}

    public static ResourceLocation getModelLocation(Block block, String suffix) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return id.withPath("block/" + id.getPath() + suffix);
    }
}
