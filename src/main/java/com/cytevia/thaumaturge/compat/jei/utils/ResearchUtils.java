/*
 * Builds the tooltip lines that tell the local player which research a recipe's gate still needs;
 * an empty list means nothing is missing.
 */
package com.cytevia.thaumaturge.compat.jei.utils;

import com.cytevia.thaumaturge.api.recipe.ResearchGate;
import com.cytevia.thaumaturge.api.research.IResearchEntry;
import com.cytevia.thaumaturge.registry.TTRegistries;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public final class ResearchUtils {

    private ResearchUtils() {
    }

    /**
     * A heading and the gate's entry (with its stage unless the whole entry is needed), or nothing
     * when the local player passes. A missing player lacks everything.
     */
    public static List<Component> generateMissingResearchList(ResearchGate gate) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null && ResearchGate.passes(player, gate)) {
            return List.of();
        }
        // The gate's entry is looked up again to get a display name.
        IResearchEntry entry = TTRegistries.RESEARCH_ENTRIES.get(gate.entry());
        // An entry the registry does not hold is named by its id.
        Component name = entry == null
                ? Component.literal(gate.entry().toString())
                : Component.translatable(entry.nameKey());
        // Example: a gate for stage 2 of an entry, without complete set, gives the stage line with
        // the name and 2. A complete gate, or one with no stage, shows the name alone.
        Component line = gate.complete() || gate.stage().isEmpty()
                ? name
                : Component.translatable("gui.thaumaturge.research.stage", name, gate.stage().get());
        // The heading always comes first, followed by exactly one line naming the entry.
        return List.of(Component.translatable("gui.thaumaturge.research.missing"), line);
    }
}
