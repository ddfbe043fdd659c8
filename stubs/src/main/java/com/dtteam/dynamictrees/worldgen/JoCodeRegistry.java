// Stand-in for Dynamic Trees' JoCodeRegistry: tree codes per species and radius.
package com.dtteam.dynamictrees.worldgen;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import org.jspecify.annotations.Nullable;

public final class JoCodeRegistry {
    private static final Map<ResourceLocation, Map<Integer, List<JoCode>>> CODES = new HashMap<>();

    private JoCodeRegistry() {}

    public static void register(ResourceLocation species, int radius, JoCode code) {
        CODES.computeIfAbsent(species, id -> new HashMap<>()).computeIfAbsent(radius, r -> new ArrayList<>()).add(code);
    }

    public static @Nullable JoCode getRandomCode(ResourceLocation species, int radius, RandomSource random) {
        List<JoCode> codes = CODES.getOrDefault(species, Map.of()).getOrDefault(radius, List.of());
        return codes.isEmpty() ? null : codes.get(random.nextInt(codes.size()));
    }
}
