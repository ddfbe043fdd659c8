/*
 * Holds the mod's namespace and builds resource locations in it, so every id the mod makes shares
 * one namespace.
 */
package com.cytevia.thaumaturge;

import net.minecraft.resources.ResourceLocation;

/**
 * The mod id and the ids built from it.
 */
public final class TTIds {
    public static final String MOD_ID = "thaumaturge";

    private TTIds() {
    }

    public static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
