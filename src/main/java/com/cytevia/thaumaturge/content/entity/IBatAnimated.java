/*
 * Exposes a bat-like entity's flying and resting animation states and whether it rests.
 */
package com.cytevia.thaumaturge.content.entity;

import net.minecraft.world.entity.AnimationState;

public interface IBatAnimated {
    AnimationState flyAnimation();

    AnimationState restAnimation();

    boolean isResting();
}
