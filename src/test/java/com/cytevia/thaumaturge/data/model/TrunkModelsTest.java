/*
 * Checks the JSON that TrunkModels.register writes for the greatwood and silverwood logs. It
 * covers corner trunk models with quarter-face UVs, blockstate variants keyed by axis and trunk,
 * and a wood model that shows the log's bark on every face. The two consumers are lambdas that
 * resolve each supplier at once, into a list of blockstates and a map of models by id.
 */
package com.cytevia.thaumaturge.data.model;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.registry.TTBlocks;
import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class TrunkModelsTest {
    @Test
    void registerWritesCornerModelsAndBlockstates() {
        StandInLoader.load();
        Map<ResourceLocation, JsonElement> models = new HashMap<>();
        List<JsonElement> states = new ArrayList<>();
        TrunkModels.register(s -> states.add(s.get()), (id, json) -> models.put(id, json.get()), TTBlocks.LOG_GREATWOOD.get(),
                TTBlocks.LOG_SILVERWOOD.get(), TTIds.rl("block/wide_side"), TTIds.rl("block/wide_end"));
        // Models are stored by id, so a repeated id would overwrite an entry and lower this count
        // of seven.
        assertEquals(7, models.size());
        JsonObject se = models.get(TTIds.rl("block/log_greatwood_trunk_south_east")).getAsJsonObject();
        assertEquals("thaumaturge:block/log_greatwood", se.getAsJsonObject("textures").get("particle").getAsString());
        JsonObject faces = se.getAsJsonArray("elements").get(0).getAsJsonObject().getAsJsonObject("faces");
        // The UV arrays print as compact JSON and are joined in the order up, down, north, south,
        // which the expected string must follow.
        assertEquals("[8,8,16,16][8,0,16,8][0,0,8,16][8,0,16,16]", "" + faces.getAsJsonObject("up").get("uv")
                + faces.getAsJsonObject("down").get("uv") + faces.getAsJsonObject("north").get("uv")
                + faces.getAsJsonObject("south").get("uv"));
        JsonObject log = states.get(0).getAsJsonObject().getAsJsonObject("variants");
        // Upright corner states use the corner model, upright NONE uses the plain log, and lying
        // logs use the horizontal model. For the X axis that model is rotated x 90, y 90, whatever
        // the corner.
        assertEquals("{\"model\":\"thaumaturge:block/log_greatwood_trunk_north_west\"}", log.get("axis=y,trunk=north_west").toString());
        assertEquals("{\"model\":\"thaumaturge:block/log_greatwood\"}", log.get("axis=y,trunk=none").toString());
        assertEquals("{\"model\":\"thaumaturge:block/log_greatwood_horizontal\",\"x\":90,\"y\":90}",
                log.get("axis=x,trunk=south_east").toString());
        // Wood shows the log's bark on its ends too.
        assertEquals("{\"end\":\"thaumaturge:block/log_greatwood\",\"side\":\"thaumaturge:block/log_greatwood\"}",
                models.get(TTIds.rl("block/log_silverwood")).getAsJsonObject().get("textures").toString());
    }
}
