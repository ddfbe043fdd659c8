/*
 * Checks that NodeScatter.triangular keeps each axis offset within the given reach. With reach 2,
 * it hits every x offset from -2 to 2 over 500 seeded draws.
 */
package com.cytevia.thaumaturge.content.aura.node;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import org.junit.jupiter.api.Test;

class NodeScatterTest {
    @Test
    void nodeScatterStaysWithinReach() {
        BlockPos origin = new BlockPos(10, 64, -5);
        RandomSource random = RandomSource.create(42);
        // Reach 0 gives back the origin.
        assertEquals(origin, NodeScatter.triangular(origin, 0, random));
        Set<Integer> dx = new HashSet<>();
        for (int i = 0; i < 500; i++) {
            BlockPos pos = NodeScatter.triangular(origin, 2, random);
            dx.add(pos.getX() - 10);
            assertTrue(Math.abs(pos.getY() - 64) <= 2 && Math.abs(pos.getZ() + 5) <= 2);
        }
        assertEquals(Set.of(-2, -1, 0, 1, 2), dx);
    }
}
