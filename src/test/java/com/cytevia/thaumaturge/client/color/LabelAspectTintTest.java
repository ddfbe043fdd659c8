/*
 * Checks the item colour of the label: tint layer 1 takes the colour of the aspect named by the
 * ASPECT_FILTER component, with alpha forced to full, while layer 0, a label without a filter and
 * a filter naming an unregistered aspect all stay opaque white.
 */
package com.cytevia.thaumaturge.client.color;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cytevia.thaumaturge.api.aspect.IAspect;
import com.cytevia.thaumaturge.registry.TTDataComponents;
import com.cytevia.thaumaturge.registry.TTItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class LabelAspectTintTest {
    @Test
    @SuppressWarnings("unchecked")
    void labelTintFollowsFilteredAspect() {
        StandInLoader.load();
        // The lookup through BuiltInRegistries.REGISTRY returns an untyped registry, hence the
        // unchecked cast.
        var aspects = (Registry<IAspect>) BuiltInRegistries.REGISTRY.get(IAspect.REGISTRY_KEY.location());
        IAspect aspect = () -> 0x3366CC;
        // The aspect is registered under test:tint so that the filter key set below resolves.
        Registry.register(aspects, ResourceLocation.fromNamespaceAndPath("test", "tint"), aspect);
        var colors = Minecraft.getInstance().getItemColors();
        ItemStack label = new ItemStack(TTItems.LABEL.get());
        assertEquals(0xFFFFFFFF, colors.getColor(label, 1));
        label.set(TTDataComponents.ASPECT_FILTER.get(), ResourceKey.create(IAspect.REGISTRY_KEY, ResourceLocation.fromNamespaceAndPath("test", "tint")));
        // The aspect's value 0x3366CC comes back with 0xFF alpha added.
        assertEquals(0xFF3366CC, colors.getColor(label, 1));
        assertEquals(0xFFFFFFFF, colors.getColor(label, 0));
        label.set(TTDataComponents.ASPECT_FILTER.get(), ResourceKey.create(IAspect.REGISTRY_KEY, ResourceLocation.fromNamespaceAndPath("test", "unknown")));
        // A key with no registered aspect falls back to white.
        assertEquals(0xFFFFFFFF, colors.getColor(label, 1));
    }
}
