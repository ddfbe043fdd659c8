/*
 * A research requirement and its check against a player's research record.
 */
package com.cytevia.thaumaturge.api.recipe;

import com.cytevia.thaumaturge.api.capability.PlayerResearch;
import com.cytevia.thaumaturge.api.capability.PlayerResearchAccess;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * A research requirement: the entry must be known, reached up to the stage when one is given, or completed
 * when {@code complete} is set (completion covers every stage, so the stage is then not consulted).
 */
public record ResearchGate(ResourceLocation entry, Optional<Integer> stage, boolean complete) {

    public static boolean passes(Player player, ResearchGate gate) {
        // The record is read through PlayerResearchAccess, so that access must be bound before
        // this is called.
        PlayerResearch research = PlayerResearchAccess.of(player);
        if (gate.complete()) {
            return research.hasCompleted(gate.entry());
        }
        // Example: a stage of 2 asks hasReachedStage(entry, 2); with no stage, the check only asks
        // whether the entry is known.
        return gate.stage()
                .map(stage -> research.hasReachedStage(gate.entry(), stage))
                .orElseGet(() -> research.knows(gate.entry()));
    }
}
