/*
 * Covers three equipment helpers: the water cauldron washing dye off cultist armour,
 * DestructiveSwingMemory handing back a remembered block face at most once, and
 * EquipmentCombat.canAffect applying the PvP rule only between two players. Each test builds its
 * own ServerLevel, so no level state carries between them.
 */
package com.cytevia.thaumaturge.content.equipment;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.content.entity.EntityTaintSeed;
import com.cytevia.thaumaturge.registry.TTItems;
import net.minecraft.core.*;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class EquipmentTest {
    @Test
    void waterCauldronWashesCultistArmour() {
        StandInLoader.load();
        ServerLevel level = new ServerLevel();
        // Every dyeable cultist armour item must map to the vanilla DYED_ITEM behaviour in the
        // water cauldron table; that behaviour is what clears the colour below.
        CultistArmorDyeing.dyeableArmor().forEach(item ->
                assertSame(CauldronInteraction.DYED_ITEM, CauldronInteraction.WATER.map().get(item)));
        ItemStack robe = new ItemStack(TTItems.CRIMSON_ROBE_CHEST.get());
        robe.set(DataComponents.DYED_COLOR, new DyedItemColor(0x3366FF, true));
        // Running the looked-up interaction on a robe dyed 0x3366FF must strip DYED_COLOR from the
        // stack in hand.
        CauldronInteraction.WATER.map().get(robe.getItem()).interact(Blocks.WATER_CAULDRON.defaultBlockState(), level,
                BlockPos.ZERO, new ServerPlayer(level), InteractionHand.MAIN_HAND, robe);
        assertFalse(robe.has(DataComponents.DYED_COLOR));
    }

    @Test
    void swingMemoryHandsOutTheFaceOnceForTheSameBlock() {
        var memory = new DestructiveSwingMemory();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(1, 2, 3);
        memory.remember(Level.OVERWORLD, pos, Direction.UP);
        // Moving the mutable position after remember checks that the memory kept its own copy of
        // (1, 2, 3) rather than the caller's object.
        pos.set(9, 9, 9);
        assertEquals(Direction.UP, memory.takeFace(Level.OVERWORLD, new BlockPos(1, 2, 3)));
        // The second take returns null, so taking a face also consumes it.
        assertNull(memory.takeFace(Level.OVERWORLD, new BlockPos(1, 2, 3)));
        // A mismatched lookup still discards the memory.
        memory.remember(Level.OVERWORLD, BlockPos.ZERO, Direction.UP);
        assertNull(memory.takeFace(Level.OVERWORLD, new BlockPos(0, 1, 0)));
        assertNull(memory.takeFace(Level.OVERWORLD, BlockPos.ZERO));
    }

    @Test
    void onlyPlayerOnPlayerHitsFollowPvp() {
        ServerLevel level = new ServerLevel();
        level.setPvpAllowed(false);
        ServerPlayer a = new ServerPlayer(level), b = new ServerPlayer(level);
        var mob = new EntityTaintSeed(EntityType.Builder.<EntityTaintSeed>of(EntityTaintSeed::new, MobCategory.MISC)
                .sized(1, 1).build("test_seed"), level);
        // With PvP off, one player cannot affect another, but a player may still affect a mob and
        // a mob a player.
        assertFalse(EquipmentCombat.canAffect(a, b));
        assertTrue(EquipmentCombat.canAffect(a, mob) && EquipmentCombat.canAffect(mob, b));
        level.setPvpAllowed(true);
        // With PvP on, the player-to-player hit is allowed as well.
        assertTrue(EquipmentCombat.canAffect(a, b));
    }
}
