/*
 * Checks that the eldritch pillar is registered as BlockEldritchPillar and renders as a normal
 * block model. It also checks that the item under the same id is a BlockItem for the pillar, while
 * the obelisk renders invisible.
 */
package com.cytevia.thaumaturge.content.eldritch.block;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.registry.TTBlocks;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.RenderShape;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class EldritchPillarTest {
    @Test
    void pillarIsRegisteredAndRenderedAsAModel() {
        StandInLoader.load();
        // Looked up by id rather than through TTBlocks, so the registered name itself is checked.
        var pillar = BuiltInRegistries.BLOCK.get(TTIds.rl("eldritch_pillar"));
        assertInstanceOf(BlockEldritchPillar.class, pillar);
        assertEquals(RenderShape.MODEL, pillar.defaultBlockState().getRenderShape());
        assertSame(pillar, ((BlockItem) BuiltInRegistries.ITEM.get(TTIds.rl("eldritch_pillar"))).getBlock());
        // Other eldritch structure blocks draw no plain model.
        assertEquals(RenderShape.INVISIBLE, TTBlocks.ELDRITCH_OBELISK.get().defaultBlockState().getRenderShape());
    }
}
