// Stand-in for Dynamic Trees' DynamicTreeGenerationContext: where and how one tree is generated.
package com.dtteam.dynamictrees.worldgen;

import com.dtteam.dynamictrees.api.worldgen.LevelContext;
import com.dtteam.dynamictrees.tree.species.Species;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.Biome;

public record DynamicTreeGenerationContext(LevelContext levelContext, Species species, BlockPos pos,
                                           BlockPos.MutableBlockPos rootPos, Holder<Biome> biome, Direction facing,
                                           int radius, boolean secondChanceRegen) {
}
