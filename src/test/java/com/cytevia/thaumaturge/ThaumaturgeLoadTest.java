/*
 * Runs the mod through StandInLoader and checks its joined output for one entry per kind of
 * registration, both common and client. It then checks the aspect registry's identity and a few
 * runtime lookups against fresh server objects.
 */
package com.cytevia.thaumaturge;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.api.capability.PlayerResearchAccess;
import com.cytevia.thaumaturge.api.golems.GolemDispatch;
import com.cytevia.thaumaturge.content.research.PlayerResearchRecord;
import com.cytevia.thaumaturge.content.world.space.LevelSpaces;
import com.cytevia.thaumaturge.registry.*;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class ThaumaturgeLoadTest {

    @Test
    void modLoads() {
        // Lines are joined with newlines so a check can anchor on a line start, as the entity
        // renderer entry does with its leading newline.
        String out = String.join("\n", StandInLoader.load());
        for (String line : List.of("registry thaumaturge:research_entry",
                "block thaumaturge:jar", "item thaumaturge:label", "block_entity_type thaumaturge:arcane_workbench",
                "entity_type thaumaturge:taint_spore", "data_component_type thaumaturge:aspect_filter",
                "attachment_types thaumaturge:player_research", "serializer thaumaturge:primordial_pearl_repair",
                "feature thaumaturge:optional_dynamic_tree", "payload thaumaturge:research_sync",
                "\nentity renderer thaumaturge:taint_spore", "block entity renderer thaumaturge:arcane_workbench",
                "item color thaumaturge:label", "dimension effects thaumaturge:outer_lands", "listener com.cytevia.thaumaturge.client.render.NodeTexture",
                "listener com.cytevia.thaumaturge.client.render.research.ResearchIconTextures", "RegisterGolemPartRenderHooksEvent TTGolemPartRenderHooks")) {
            // The expected line doubles as the failure message, naming the missing entry.
            assertTrue(out.contains(line), line);
        }
        // assertSame requires the exact TTRegistries instance under the id aspect.
        assertSame(TTRegistries.ASPECTS, BuiltInRegistries.REGISTRY.get(TTIds.rl("aspect")));
        ServerLevel level = new ServerLevel();
        // A new player on a new level must yield a PlayerResearchRecord.
        assertInstanceOf(PlayerResearchRecord.class, PlayerResearchAccess.of(new ServerPlayer(level)));
        // A fresh level must start with an empty golem supply queue.
        assertTrue(GolemDispatch.supplyQueue(level).isEmpty());
        // By default the level spaces must not be world-only.
        assertFalse(LevelSpaces.isWorldOnly());
    }
}
