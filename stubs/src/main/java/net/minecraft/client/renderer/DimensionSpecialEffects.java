// Stand-in for Minecraft's DimensionSpecialEffects: a dimension's cloud height and sky type plus its fog hooks.
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    private final float cloudLevel;
    private final SkyType skyType;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap,
                                   boolean constantAmbientLight) {
        // hasGround, forceBrightLightmap and constantAmbientLight are dropped here, while
        // Minecraft keeps them for its getters.
        this.cloudLevel = cloudLevel;
        this.skyType = skyType;
    }

    public abstract Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness);

    public abstract boolean isFoggyAt(int x, int y);

    // NaN means no clouds.
    public float getCloudHeight() { return cloudLevel; }

    public SkyType skyType() { return skyType; }

    public enum SkyType { NONE, NORMAL, END }
}
