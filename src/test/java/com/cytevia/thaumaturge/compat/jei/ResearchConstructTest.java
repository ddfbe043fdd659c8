/*
 * Checks the JEI research construct category. setUp registers three test aspects, a construct and
 * a research entry with three stages, then loads the plugin through StandInJei. It keeps the
 * category and this entry's recipes in static fields shared by every test. The tests check the
 * slot layout, the barrier and block preview drawn for a locked stage, the tooltip lines, and the
 * missing-research text.
 */
package com.cytevia.thaumaturge.compat.jei;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.api.aspect.*;
import com.cytevia.thaumaturge.api.capability.PlayerResearchAccess;
import com.cytevia.thaumaturge.api.recipe.ResearchGate;
import com.cytevia.thaumaturge.api.research.*;
import com.cytevia.thaumaturge.compat.jei.category.*;
import com.cytevia.thaumaturge.compat.jei.ingredient.AspectIngredientType;
import com.cytevia.thaumaturge.compat.jei.utils.ResearchUtils;
import com.cytevia.thaumaturge.registry.TTRegistries;
import java.util.*;
import mezz.jei.library.gui.*;
import mezz.jei.library.load.StandInJei;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.neoforged.fml.loading.StandInLoader;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

class ResearchConstructTest {
    static final ResourceLocation ID = ResourceLocation.parse("test:e");
    static final Minecraft MC = Minecraft.getInstance();
    static ResearchConstructCategory category;
    static List<ResearchConstructRecipe> recipes;

    @BeforeAll
    static void setUp() {
        StandInLoader.load();
        // Aspects test:a5, test:a3 and test:a1 form the cost, each with its own number as its
        // amount.
        List<AspectInstance> cost = List.of(5, 3, 1).stream().map(n -> new AspectInstance(TTRegistries.ASPECTS.wrapAsHolder(
                Registry.register(TTRegistries.ASPECTS, ResourceLocation.parse("test:a" + n), () -> n)), n)).toList();
        // The ids mix a repeated stone, an empty string, an id that names no item, plain items and
        // mod blocks; the three 2 arguments come with them.
        var construct = new ResearchConstruct(List.of("stone", "stone", "", "test:none", "dirt", "oak_log", "emerald", "grass_block",
                "thaumaturge:jar", "thaumaturge:log_greatwood"), 2, 2, 2, new AspectList(cost));
        // The entry's first icon id names no item, and the test expects the emerald icon to show.
        // Its empty middle stage gives no recipe.
        Registry.register(TTRegistries.RESEARCH_ENTRIES, ID, new IResearchEntry() {
            public List<ResearchIcon> icons() { return List.of(new ResearchIcon(ResearchIcon.Kind.ITEM, ID), new ResearchIcon(ResearchIcon.Kind.ITEM, ResourceLocation.parse("emerald"))); }
            public String nameKey() { return "test"; }
            public List<Optional<ResearchConstruct>> stages() { return List.of(Optional.of(construct), Optional.empty(), Optional.of(construct)); }
        });
        StandInJei.load(List.of(new ThaumaturgeJeiPlugin()));
        // Assumes the construct category is the first one the plugin registers.
        category = (ResearchConstructCategory) StandInJei.categories().get(0);
        recipes = StandInJei.recipes(ResearchConstructCategory.RECIPE_TYPE).stream().filter(r -> r.entryId().equals(ID)).toList();
        // The empty middle stage yields no recipe, so only stages 0 and 2 remain.
        assertEquals(List.of(0, 2), recipes.stream().map(ResearchConstructRecipe::stageIndex).toList());
        // The smallest cost aspect is also offered as a JEI ingredient.
        assertTrue(StandInJei.ingredients(AspectIngredientType.INSTANCE).values().contains(cost.get(2)));
    }

    @Test
    void layout() {
        var layout = new StandInLayoutBuilder();
        category.setRecipe(layout, recipes.get(0), null);
        var slots = layout.slots();
        // Unknown ids get no slot; cost x = 72 - (2 * 20 + 16) / 2.
        assertEquals(List.of("5,78", "27,78", "49,78", "71,78", "93,78", "115,78", "5,98", "124,38", "44,118", "64,118", "84,118"),
                slots.stream().map(s -> s.x() + "," + s.y()).toList());
        // The two stone ids share one slot with a count of 2.
        assertEquals(2, ((ItemStack) slots.get(0).ingredients().get(0)).getCount());
        assertSame(Items.EMERALD, ((ItemStack) slots.get(7).ingredients().get(0)).getItem());
        assertEquals(recipes.get(0).construct().cost().entries(), slots.subList(8, 11).stream().map(s -> s.ingredients().get(0)).toList());
    }

    /**
     * Draws the recipe and checks that the translated title at (4, 4) in 0x404040 comes first.
     * Returns whether a barrier is drawn over the icon slot.
     */
    static boolean barrier(ResearchConstructRecipe recipe) {
        var graphics = new GuiGraphics(MC, t -> null);
        category.draw(recipe, null, graphics, 0, 0);
        var title = graphics.draws().get(0);
        assertEquals(List.of(Component.translatable("test"), 4, 4, 0x404040), List.of(title.subject(), title.x(), title.y(), title.color()));
        return graphics.draws().stream().anyMatch(d -> d.kind().equals("item") && ((ItemStack) d.subject()).is(Items.BARRIER) && d.x() == 124 && d.y() == 38);
    }

    /**
     * Hovers at height 40 and the given x, and returns the tooltip lines as plain strings.
     */
    static List<String> tooltip(ResearchConstructRecipe recipe, double x) {
        var tooltip = new StandInTooltipBuilder();
        category.getTooltip(tooltip, recipe, null, x, 40);
        return tooltip.lines().stream().map(t -> t.getString()).toList();
    }

    @Test
    void gate() {
        // MC.player is shared, so the finally puts the saved player back.
        var saved = MC.player;
        try {
            MC.player = new LocalPlayer(new ClientLevel());
            // Stage 1 reaches recipe 0 (stage 0) but not recipe 1 (stage 2), so only recipe 1
            // shows the barrier.
            PlayerResearchAccess.of(MC.player).setStage(ID, 1);
            MC.getBlockRenderer().calls().clear();
            assertEquals(List.of(false, true), List.of(barrier(recipes.get(0)), barrier(recipes.get(1))));
            // Five blocks, scale 42 / sqrt(12), about the centre: squared distances 147 * (0 + 1 + 1 + 2 + 3).
            assertEquals(2 * 1029, MC.getBlockRenderer().calls().stream().mapToDouble(c -> new Vector3f(c.pose().m30() - 66,
                    c.pose().m31() - 40, c.pose().m32() - 100).lengthSquared()).sum(), 0.01);
            assertEquals(List.of("test", "gui.thaumaturge.thaumonomicon.research_cost aspect.test.a5 5, aspect.test.a3 3, aspect.test.a1 1",
                    "gui.thaumaturge.research.missing", "gui.thaumaturge.research.stage"), tooltip(recipes.get(1), 130));
            // Hovering at x 122, or over an unlocked recipe, gives only two lines.
            assertEquals(List.of(2, 2), List.of(tooltip(recipes.get(1), 122).size(), tooltip(recipes.get(0), 130).size()));
            MC.player = null;
            // With no player, even stage 0 shows the barrier.
            assertTrue(barrier(recipes.get(0)));
        } finally {
            MC.player = saved;
        }
        // The second line names the entry and the stage number 2.
        assertEquals(Component.translatable("gui.thaumaturge.research.stage", Component.translatable("test"), 2),
                ResearchUtils.generateMissingResearchList(new ResearchGate(ID, Optional.of(2), false)).get(1));
    }
}
