// Stand-in for Dynamic Trees' Species: a named species of a family with its signal energy and soils (dirt and grass unless more are added).
package com.dtteam.dynamictrees.tree.species;

import com.dtteam.dynamictrees.api.registry.SimpleRegistry;
import com.dtteam.dynamictrees.tree.family.Family;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class Species {
    public static final Species NULL_SPECIES =
            new Species(ResourceLocation.fromNamespaceAndPath("dynamictrees", "null"), Family.NULL_FAMILY, 0) {
                @Override public boolean isValid() { return false; }
            };
    public static final SimpleRegistry<Species> REGISTRY = new SimpleRegistry<>(Species::getRegistryName, NULL_SPECIES);

    private final ResourceLocation name;
    private final Family family;
    private final float signalEnergy;
    private final Set<Block> soils = new HashSet<>(List.of(Blocks.DIRT, Blocks.GRASS_BLOCK));

    public Species(ResourceLocation name, Family family, float signalEnergy) {
        this.name = name;
        this.family = family;
        this.signalEnergy = signalEnergy;
    }

    public boolean isValid() { return true; }

    public ResourceLocation getRegistryName() { return name; }

    public Family getFamily() { return family; }

    // How far up the tree may grow from its root.
    public float getSignalEnergy() { return signalEnergy; }

    public boolean isAcceptableSoilForWorldgen(LevelAccessor level, BlockPos pos, BlockState soil) {
        return soils.contains(soil.getBlock());
    }
}
