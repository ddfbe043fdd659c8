package com.cytevia.thaumaturge.api.aspect;

import net.minecraft.core.Holder;

/**
 * An amount of one aspect, equal by value.
 */
public record AspectInstance(Holder<IAspect> aspect, int amount) {}
