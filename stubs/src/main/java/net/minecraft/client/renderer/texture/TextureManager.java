// Stand-in for Minecraft's TextureManager: keeps registered textures by id; a replaced texture is closed.
package net.minecraft.client.renderer.texture;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import org.jspecify.annotations.Nullable;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();

    public void register(ResourceLocation path, AbstractTexture texture) {
        AbstractTexture old = byPath.put(path, texture);
        if (old != null && old != texture) {
            old.close();
        }
    }

    /**
     * Unknown ids give null; Minecraft's loads a SimpleTexture instead.
     */
    public @Nullable AbstractTexture getTexture(ResourceLocation path) { return byPath.get(path); }
}
