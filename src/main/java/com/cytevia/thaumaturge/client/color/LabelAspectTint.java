package com.cytevia.thaumaturge.client.color;

import com.cytevia.thaumaturge.api.aspect.IAspect;
import com.cytevia.thaumaturge.registry.TTDataComponents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.FastColor;
import net.minecraft.world.item.ItemStack;

/**
 * Tints the label's glyph quad by the colour of the aspect held in the label's
 * filter.
 *
 * <p>Tint index 0 stays white; without a filter or a level the glyph is opaque
 * white.</p>
 */
public final class LabelAspectTint implements ItemColor {

    /**
     * FALLBACK carries no alpha; opaque() sets full alpha, so the glyph ends up 0xFFFFFFFF.
     */
    private static final int FALLBACK = 0xFFFFFF;

    @Override
    public int getColor(ItemStack stack, int tintIndex) {
        // Index 0 is never tinted; only other indices take the aspect colour.
        if (tintIndex == 0) {
            return 0xFFFFFFFF;
        }

        ResourceKey<IAspect> aspect = stack.get(TTDataComponents.ASPECT_FILTER.get());
        ClientLevel level = Minecraft.getInstance().level;

        if (aspect == null || level == null) {
            return FastColor.ARGB32.opaque(FALLBACK);
        }

        // A filter key the level's aspect registry does not hold falls back to white, as a missing
        // filter does.
        return level.registryAccess()
            .lookupOrThrow(IAspect.REGISTRY_KEY)
            .get(aspect)
            .map(holder -> FastColor.ARGB32.opaque(holder.value().color()))
            .orElse(FastColor.ARGB32.opaque(FALLBACK));
    }
}
