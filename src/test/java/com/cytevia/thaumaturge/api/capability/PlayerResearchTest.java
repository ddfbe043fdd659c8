/*
 * Checks the per-player research state returned by PlayerResearchAccess.of: stage progress and the
 * status derived from it, flags, knowledge points, syncing to the client, unlock requirements and
 * the LegacyKnowledgeView wrapper. The static block registers a two-stage entry under TWO before
 * any test runs, so every stage call refers to a known entry. Each test builds a fresh
 * ServerPlayer, so research never carries over between tests. An entry starts at stage -1, and
 * reaching stage 2 of this two-stage entry counts as COMPLETE.
 */
package com.cytevia.thaumaturge.api.capability;

import static com.cytevia.thaumaturge.api.capability.KnowledgeType.*;
import static com.cytevia.thaumaturge.api.capability.ResearchStatus.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.api.research.*;
import com.cytevia.thaumaturge.content.research.PlayerResearchRecord;
import com.cytevia.thaumaturge.registry.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class PlayerResearchTest {
    static final ResourceLocation TWO = ResourceLocation.parse("test:two_stages");
    /**
     * The category key reuses TWO for both its registry name and its location; it only serves as
     * the category for knowledge points.
     */
    static final ResourceKey<IResearchCategory> CAT = ResourceKey.create(ResourceKey.createRegistryKey(TWO), TWO);
    static final ResearchFlag NEW = ResearchFlag.NEW;

    static {
        StandInLoader.load();
        Registry.register(TTRegistries.RESEARCH_ENTRIES, TWO, new IResearchEntry() {
            public Collection<ResearchIcon> icons() { return List.of(); }
            public String nameKey() { return "test"; }
            // Two empty stages make stage 1 IN_PROGRESS and stage 2 COMPLETE.
            public List<Optional<ResearchConstruct>> stages() { return List.of(Optional.empty(), Optional.empty()); }
        });
    }

    final ServerPlayer player = new ServerPlayer(new ServerLevel());
    final PlayerResearch research = PlayerResearchAccess.of(player);

    @Test
    void syncReachesTheClient() {
        // Each mutator returns true only when it changed something, so the chained && also proves
        // that all three setup calls took effect.
        assertTrue(research.setStage(TWO, 2) && research.addFlag(TWO, NEW) && research.addKnowledgePoints(THEORY, CAT, 45));
        var client = Minecraft.getInstance().player;
        // The client's research is read before the sync so that the attachment can be put back
        // afterwards.
        PlayerResearch before = PlayerResearchAccess.of(client);
        research.queueSync(player);
        PlayerResearch local = PlayerResearchAccess.of(client);
        // The client attachment is restored to the pre-sync record, while local still holds the
        // synced copy that the next line checks.
        client.setData(TTAttachments.PLAYER_RESEARCH, (PlayerResearchRecord) before);
        assertTrue(local != research && local.status(TWO) == COMPLETE && local.hasFlag(TWO, NEW) && local.knowledgeLevel(THEORY, CAT) == 2);
    }

    @Test
    void stagesStatusAndFlags() {
        // An entry that was never touched reports UNKNOWN at stage -1.
        assertEquals(List.of(UNKNOWN, -1), List.of(research.status(TWO), research.stageOf(TWO)));
        // While the entry is unknown, adding a flag fails, setting stage -1 reports no change and
        // stage 0 counts as not reached.
        assertFalse(research.addFlag(TWO, NEW) || research.setStage(TWO, -1) || research.hasReachedStage(TWO, 0));
        assertTrue(research.setStage(TWO, 1) && research.addFlag(TWO, NEW) && research.status(TWO) == IN_PROGRESS);
        // At stage 1, learn and setting the same stage again both return false because nothing
        // changes.
        assertFalse(research.learn(TWO) || research.setStage(TWO, 1));
        // The flag survives the move to the final stage.
        assertTrue(research.setStage(TWO, 2) && research.hasFlag(TWO, NEW) && research.status(TWO) == COMPLETE);
        // Forget removes the entry together with its flags, so a later learn succeeds and the flag
        // is gone.
        assertTrue(research.forget(TWO) && research.learn(TWO) && !research.hasFlag(TWO, NEW));
    }

    @Test
    void requirementsKnowledgeAndLegacyView() {
        // A one-element array lets the lambda record that it ran.
        boolean[] asked = {false};
        UnlockRequirement both = UnlockRequirement.completed(TWO).and((p, r) -> asked[0] = true);
        // The and() call short-circuits: while the completion check fails, the second requirement
        // is never asked.
        assertFalse(both.isMet(player, research) || asked[0]);
        research.setStage(TWO, 2);
        assertTrue(both.isMet(player, research) && asked[0]);
        LegacyKnowledgeView view = new LegacyKnowledgeView(research);
        assertTrue(view.addKnowledge(THEORY, CAT, 30) && view.addKnowledge(OBSERVATION, CAT, 25) && view.isResearchKnown(TWO, 2));
        // Raw points and levels differ: 30 theory points give level 1, while 25 observation points
        // already give level 2.
        assertEquals(List.of(30, 1, 2), List.of(view.rawKnowledge(THEORY, CAT), view.knowledge(THEORY, CAT), view.knowledge(OBSERVATION, CAT)));
        // Stage 3 lies beyond this entry, a zero change is refused, and taking 31 from 30 points
        // is rejected rather than going negative.
        assertFalse(view.isResearchKnown(TWO, 3) || view.addKnowledge(THEORY, CAT, 0) || view.addKnowledge(THEORY, CAT, -31));
        // Taking away exactly the amount held is allowed and leaves the balance at 0.
        assertTrue(view.addKnowledge(THEORY, CAT, -30) && research.knowledgePoints(THEORY, CAT) == 0);
        // Clearing through the view wipes both the known entries and the knowledge points of the
        // wrapped research.
        view.clear();
        assertTrue(research.knownEntries().isEmpty() && research.knowledgePoints(OBSERVATION, CAT) == 0);
    }
}
