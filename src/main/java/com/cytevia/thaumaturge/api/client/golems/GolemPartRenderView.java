/*
 * Getter-only view of golem render state given to part hooks: swing and age timing, head pitch,
 * fighting, wheel rotation, light, outline colour and second-hand item.
 */
package com.cytevia.thaumaturge.api.client.golems;

import net.minecraft.world.item.ItemStack;

public interface GolemPartRenderView {

    float swingProgress();

    float ageInTicks();

    float headPitch();

    boolean fighting();

    float wheelRotation();

    int lightCoords();

    int outlineColor();

    boolean hasSecondHandItem();

    boolean secondHandItemIsBlock();

    ItemStack secondHandItem();
}
