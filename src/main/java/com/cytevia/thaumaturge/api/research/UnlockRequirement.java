/*
 * Builds player unlock conditions as lambdas over research progress: completed checks one entry
 * key, and and combines two checks into one.
 */
package com.cytevia.thaumaturge.api.research;

import com.cytevia.thaumaturge.api.capability.PlayerResearch;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * A condition a player must meet, checked against their own research progress.
 */
@FunctionalInterface
public interface UnlockRequirement {

    boolean isMet(Player player, PlayerResearch research);

    static UnlockRequirement completed(ResourceLocation entryKey) {
        return (player, research) -> research.hasCompleted(entryKey);
    }

    default UnlockRequirement and(UnlockRequirement other) {
        // Short-circuits, so other is never evaluated once this check fails.
        return (player, research) -> isMet(player, research) && other.isMet(player, research);
    }
}
