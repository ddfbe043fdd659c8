/*
 * An entry icon, either an item id or a texture location, told apart by its kind.
 */
package com.cytevia.thaumaturge.api.research;

import net.minecraft.resources.ResourceLocation;

/**
 * An entry's icon: an item by its id, or a texture by its location.
 */
public record ResearchIcon(Kind kind, ResourceLocation id) {

    public enum Kind {
        ITEM,
        TEXTURE
    }
}
