package com.cytevia.thaumaturge.client.entity;

import net.minecraft.util.Mth;

final class TurretCrossbowMotion {
    private TurretCrossbowMotion() {
    }

    // Rises to 1 and falls back to 0 over the progress; sqrt(progress) front-loads the motion.
    static float snap(float progress) {
        // Progress 0.25 gives sqrt 0.5, already the peak of 1.
        return progress <= 0.0F ? 0.0F : Mth.sin(Mth.PI * Mth.sqrt(Math.min(progress, 1.0F)));
    }

    static float hurtFade(int hurtTime, float partialTick, int hurtDuration) {
        // A non-positive duration yields 0 instead of dividing by zero.
        return hurtDuration > 0 ? Mth.clamp((hurtTime - partialTick) / hurtDuration, 0.0F, 1.0F) : 0.0F;
    }
}
