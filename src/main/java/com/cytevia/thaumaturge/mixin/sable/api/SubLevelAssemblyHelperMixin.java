/*
 * Hooks Sable's block-moving step and hands the same level, transform and moved positions to
 * SableAssembly once the move has run.
 */
package com.cytevia.thaumaturge.mixin.sable.api;

import com.cytevia.thaumaturge.compat.sable.SableAssembly;

import dev.ryanhcode.sable.api.SubLevelAssemblyHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Carries Thaumaturge block data along when Sable moves blocks.
 */
@Mixin(SubLevelAssemblyHelper.class)
public class SubLevelAssemblyHelperMixin {

    /**
     * TAIL runs the hook after the original body, so the blocks are already in place; require = 0
     * lets loading continue without error if moveBlocks is not found.
     */
    @Inject(method = "moveBlocks", at = @At("TAIL"), require = 0)
    private static void thaumaturge$carryBlockData(ServerLevel serverLevel, SubLevelAssemblyHelper.AssemblyTransform transform, Iterable<BlockPos> blocks, CallbackInfo ci) {
        SableAssembly.blocksMoved(serverLevel, transform, blocks);
    }
}
