// Stand-in for Dynamic Trees' BranchBlock: a family's branch block whose state carries the branch radius (1-8).
package com.dtteam.dynamictrees.block.branch;

import com.dtteam.dynamictrees.tree.family.Family;
import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BranchBlock extends Block {
    public static final int MAX_RADIUS = 8;
    public static final IntegerProperty RADIUS = IntegerProperty.create("radius", 1, MAX_RADIUS);

    private final Family family;

    public BranchBlock(Family family, BlockBehaviour.Properties properties) {
        super(properties);
        this.family = family;
        registerDefaultState(defaultBlockState().setValue(RADIUS, 1));
        family.setBranch(this);
    }

    @Override protected MapCodec<? extends Block> codec() { return MapCodec.unit(this); }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(RADIUS);
    }

    public Family getFamily() { return family; }

    public int getRadius(BlockState state) { return state.getValue(RADIUS); }

    public BlockState getStateForRadius(int radius) {
        return defaultBlockState().setValue(RADIUS, Math.clamp(radius, 1, MAX_RADIUS));
    }
}
