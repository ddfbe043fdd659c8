// Stand-in for Minecraft's AnimationState: the mod only passes these around.
package net.minecraft.world.entity;

/**
 * Empty, unlike the game's timed animation state.
 */
public class AnimationState {
}
