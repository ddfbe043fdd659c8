/*
 * Static lookup from a Player to its PlayerResearch, going through a function that must be bound
 * before of is called.
 */
package com.cytevia.thaumaturge.api.capability;

import com.cytevia.thaumaturge.api.ApiBinding;

import java.util.function.Function;

import net.minecraft.world.entity.player.Player;

public final class PlayerResearchAccess {

    private static final ApiBinding<Function<Player, PlayerResearch>> BINDING =
            new ApiBinding<>("PlayerResearchAccess");

    private PlayerResearchAccess() {}

    public static PlayerResearch of(Player player) {
        // Applies the bound function on every call. Nothing is cached here, so each call gets
        // whatever the binding returns.
        return BINDING.get().apply(player);
    }

    public static void bind(Function<Player, PlayerResearch> impl) {
        BINDING.bind(impl);
    }
}
