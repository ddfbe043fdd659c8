package com.cytevia.thaumaturge.api.golems.seals;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * A kind of seal, looked up by id, with the item that places it.
 */
public record SealType(ResourceLocation id, Item placer) {}
