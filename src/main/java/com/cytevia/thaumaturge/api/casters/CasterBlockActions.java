/*
 * Static registry that routes a caster's use on a block to callbacks keyed either by exact block
 * state or by block tag. Exact-state actions carry a group name, so a caller can dispatch or query
 * just one group; tag actions have no group. Dispatch tries the exact-state actions first, in
 * registration order. It then tries the tag actions, in tag registration order, and stops at the
 * first action that returns true.
 */
package com.cytevia.thaumaturge.api.casters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class CasterBlockActions {

    public static final String DEFAULT_GROUP = "thaumaturge";

    /**
     * LinkedHashMap keeps registration order, and dispatch relies on that order to decide which
     * action runs first.
     */
    private static final Map<BlockState, List<GroupedAction>> BY_STATE = new LinkedHashMap<>();
    private static final Map<TagKey<Block>, List<CasterBlockAction>> BY_TAG = new LinkedHashMap<>();

    private CasterBlockActions() {}

    public static void onState(BlockState state, String group, CasterBlockAction action) {
        // Checked before the list is made, so a rejected action leaves no empty entry behind.
        GroupedAction grouped = new GroupedAction(group, Objects.requireNonNull(action, "action"));
        BY_STATE.computeIfAbsent(state, unused -> new ArrayList<>()).add(grouped);
    }

    public static void onState(BlockState state, CasterBlockAction action) {
        onState(state, DEFAULT_GROUP, action);
    }

    /**
     * Tag actions are stored without a group, so the group overloads of hasAction and dispatch
     * never see them.
     */
    public static void onTag(TagKey<Block> tag, CasterBlockAction action) {
        Objects.requireNonNull(action, "action");
        BY_TAG.computeIfAbsent(tag, unused -> new ArrayList<>()).add(action);
    }

    public static boolean hasAction(BlockState state) {
        // Unlike the grouped form, this also counts tag matches. A state with only a tag action
        // returns true here but false for every group.
        return BY_STATE.containsKey(state)
                || BY_TAG.keySet().stream().anyMatch(state::is);
    }

    public static boolean hasAction(BlockState state, String group) {
        return stateActions(state).stream().anyMatch(grouped -> Objects.equals(grouped.group(), group));
    }

    public static boolean dispatch(CasterBlockUse use) {
        Stream<CasterBlockAction> exact = stateActions(use.state()).stream().map(GroupedAction::action);
        Stream<CasterBlockAction> tagged = BY_TAG.entrySet().stream()
                .filter(entry -> use.state().is(entry.getKey()))
                .flatMap(entry -> entry.getValue().stream());
        // anyMatch is lazy over the concatenated stream, so each action runs only if all earlier
        // ones returned false. For example, if the first exact action returns true, no tag action
        // is called.
        return Stream.concat(exact, tagged).anyMatch(action -> action.handle(use));
    }

    public static boolean dispatch(CasterBlockUse use, String group) {
        return stateActions(use.state()).stream()
                .filter(grouped -> Objects.equals(grouped.group(), group))
                .anyMatch(grouped -> grouped.action().handle(use));
    }

    private static List<GroupedAction> stateActions(BlockState state) {
        // The empty-list default lets callers stream the result without a null check for
        // unregistered states.
        return BY_STATE.getOrDefault(state, Collections.emptyList());
    }

    private record GroupedAction(String group, CasterBlockAction action) {}
}
