/*
 * Registers the client sky and fog behaviour for the Outer Lands dimension under
 * OuterLands.EFFECTS. It has no sky and no clouds, and a fixed dark fog covers every column.
 */
package com.cytevia.thaumaturge.client.render.dimension;

import com.cytevia.thaumaturge.content.eldritch.OuterLands;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;

@EventBusSubscriber(modid = "thaumaturge", value = Dist.CLIENT)
public final class OuterLandsDimensionEffects extends DimensionSpecialEffects {
    private static final Vec3 FOG_COLOR = Vec3.fromRGB24(0x181305);

    private OuterLandsDimensionEffects() {
        // The arguments are cloud level, has ground, sky type, force bright lightmap and constant
        // ambient light. A NaN cloud level means clouds are never drawn.
        super(Float.NaN, false, SkyType.NONE, false, true);
    }

    @SubscribeEvent
    public static void onRegisterDimensionEffects(final RegisterDimensionSpecialEffectsEvent event) {
        event.register(OuterLands.EFFECTS, new OuterLandsDimensionEffects());
    }

    @Override
    public Vec3 getBrightnessDependentFogColor(final Vec3 rawColor, final float brightness) {
        // Both inputs are ignored, so the fog keeps the same colour at every time of day and
        // brightness.
        return FOG_COLOR;
    }

    @Override
    public boolean isFoggyAt(final int x, final int z) {
        // Returning true for every column gives the thick fog everywhere in the dimension.
        return true;
    }
}
