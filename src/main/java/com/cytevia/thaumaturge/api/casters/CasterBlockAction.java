/*
 * Single callback for a caster used on a block; true means it handled the use.
 */
package com.cytevia.thaumaturge.api.casters;

@FunctionalInterface
public interface CasterBlockAction {

    boolean handle(CasterBlockUse use);
}
