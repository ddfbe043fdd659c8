/*
 * Checks the Jade icon provider. Golem builder and eldritch obelisk blocks show their own items,
 * and any other block keeps the icon Jade already chose.
 */
package com.cytevia.thaumaturge.compat.jade;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.registry.*;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;
import snownee.jade.impl.*;
import snownee.jade.impl.ui.ItemStackElement;

class JadeMachineIconTest {
    static StandInBlockAccessor at(Block block) {
        // Builds a Jade block accessor for the block's default state at the origin of a fresh
        // client level.
        return new StandInBlockAccessor(new ClientLevel(), BlockPos.ZERO, block.defaultBlockState());
    }

    @Test
    void icons() {
        StandInLoader.load();
        StandInJade.load(List.of(new ThaumaturgeJadePlugin()));
        // Stone has no override, so Jade's own stone icon comes through.
        assertEquals(List.of(TTItems.GOLEM_BUILDER.get(), TTItems.ELDRITCH_OBELISK.get(), Items.STONE),
                List.of(TTBlocks.GOLEM_BUILDER.get(), TTBlocks.ELDRITCH_OBELISK.get(), Blocks.STONE).stream()
                        .map(b -> ((ItemStackElement) StandInJade.icon(at(b))).getItem().getItem()).toList());
        // Other blocks keep their icon.
        var current = new ItemStackElement(Items.DIRT.getDefaultInstance());
        // The same element instance is returned, not a copy.
        assertSame(current, JadeMachineIconProvider.INSTANCE.getIcon(at(Blocks.STONE), StandInJade.CONFIG, current));
    }
}
