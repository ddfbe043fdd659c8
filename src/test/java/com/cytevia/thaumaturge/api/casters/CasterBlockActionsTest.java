/*
 * Tests CasterBlockActions, which keeps handlers for caster use on blocks, keyed either by exact
 * block state or by block tag, each under a named group. A dispatch without a group runs the
 * exact-state handlers in registration order and then the tag handlers, and it stops at the first
 * handler that returns true. A dispatch with a group runs only that group. Registrations are
 * static, so they pile up across both tests.
 */
package com.cytevia.thaumaturge.api.casters;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class CasterBlockActionsTest {
    /**
     * The block is registered once, when the class loads, so both tests share it.
     */
    static final Block BLOCK = Registry.register(BuiltInRegistries.BLOCK, "test:caster_block", new Block(Properties.of()));

    /**
     * Builds a use with an empty stack, the origin position and the up face; the handlers in these
     * tests only record the call and never read the null arguments.
     */
    static CasterBlockUse use(BlockState state) {
        return new CasterBlockUse(null, ItemStack.EMPTY, null, BlockPos.ZERO, Direction.UP, state);
    }

    @Test
    void actionHandlesItsState() {
        StandInLoader.load();
        BlockState state = BLOCK.defaultBlockState();
        List<CasterBlockUse> seen = new ArrayList<>();
        // Without a group argument the handler goes into DEFAULT_GROUP, as the next line confirms.
        CasterBlockActions.onState(state, seen::add);
        assertTrue(CasterBlockActions.hasAction(state, CasterBlockActions.DEFAULT_GROUP) && CasterBlockActions.dispatch(use(state)));
        assertEquals(1, seen.size());
    }

    @Test
    void orderGroupsAndStop() {
        Block tagged = Registry.register(BuiltInRegistries.BLOCK, "test:caster_tagged", new Block(Properties.of()));
        TagKey<Block> tag = TagKey.create(Registries.BLOCK, ResourceLocation.parse("test:casters"));
        Map<TagKey<Block>, List<Holder<Block>>> tags = new HashMap<>(Map.of(tag, List.of(tagged.builtInRegistryHolder())));
        // Every existing block tag is copied into the map, so binding the new test tag keeps the
        // tags the blocks already had.
        BuiltInRegistries.BLOCK.holders().forEach(h -> h.tags().forEach(t -> tags.computeIfAbsent(t, k -> new ArrayList<>()).add(h)));
        BuiltInRegistries.BLOCK.bindTags(tags);
        BlockState state = tagged.defaultBlockState();
        List<String> calls = new ArrayList<>();
        CasterBlockActions.onTag(tag, u -> calls.add("tag"));
        // This handler sits behind "tag", which returns true, so it never runs.
        CasterBlockActions.onTag(tag, u -> calls.add("never"));
        // Tag handlers count for the default group only; no handler is registered under the null
        // group yet.
        assertTrue(CasterBlockActions.hasAction(state) && !CasterBlockActions.hasAction(state, null));
        // These state handlers return false, so the dispatch goes on past them.
        CasterBlockActions.onState(state, u -> !calls.add("exact"));
        CasterBlockActions.onState(state, "addon", u -> !calls.add("addon"));
        CasterBlockActions.onState(state, null, u -> !calls.add("null"));
        // The ungrouped dispatch records exact, addon, null and then tag, and stops there because
        // tag returned true; an unknown group runs nothing and returns false.
        assertTrue(CasterBlockActions.dispatch(use(state)) && !CasterBlockActions.dispatch(use(state), "absent"));
        // The null and addon groups each run only their own handler, which returns false.
        assertFalse(CasterBlockActions.dispatch(use(state), null) || CasterBlockActions.dispatch(use(state), "addon"));
        assertEquals(List.of("exact", "addon", "null", "tag", "null", "addon"), calls);
        BlockState barrier = Blocks.BARRIER.defaultBlockState();
        // A null handler throws before anything is registered, so the barrier is left with no
        // action.
        assertThrows(NullPointerException.class, () -> CasterBlockActions.onState(barrier, null));
        assertFalse(CasterBlockActions.hasAction(barrier));
    }
}
