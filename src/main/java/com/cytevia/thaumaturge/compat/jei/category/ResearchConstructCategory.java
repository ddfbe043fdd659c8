/*
 * Presents a research construct as a JEI recipe page. The multiblock shows as an animated 3D
 * preview, and each distinct cell material becomes an input slot in a grid. The first item icon of
 * the research entry becomes the output, and the aspect cost appears as a centered row of aspect
 * slots. setRecipe lays out the slots, while draw and getTooltip rebuild the block map and check
 * the local player's research gate each time they run. When the gate fails, a barrier covers the
 * output and hovering it lists the missing research. Material and cell strings are either item ids
 * or "#"-prefixed item tags, resolved through the built-in item registry.
 */
package com.cytevia.thaumaturge.compat.jei.category;

import com.cytevia.thaumaturge.api.aspect.AspectComponents;
import com.cytevia.thaumaturge.api.aspect.AspectInstance;
import com.cytevia.thaumaturge.api.recipe.ResearchGate;
import com.cytevia.thaumaturge.api.research.ResearchConstruct;
import com.cytevia.thaumaturge.api.research.ResearchIcon;
import com.cytevia.thaumaturge.client.render.research.RecipeDisplayWidget;
import com.cytevia.thaumaturge.compat.jei.ingredient.AspectIngredientRenderer;
import com.cytevia.thaumaturge.compat.jei.ingredient.AspectIngredientType;
import com.cytevia.thaumaturge.compat.jei.utils.ResearchUtils;
import com.cytevia.thaumaturge.registry.TTItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class ResearchConstructCategory implements IRecipeCategory<ResearchConstructRecipe> {

    public static final RecipeType<ResearchConstructRecipe> RECIPE_TYPE =
            RecipeType.create("thaumaturge", "research_construct", ResearchConstructRecipe.class);

    /**
     * Also used by setRecipe to center the aspect cost row horizontally.
     */
    private static final int WIDTH = 144;
    private static final int HEIGHT = 136;

    private final IDrawable icon;

    public ResearchConstructCategory(IGuiHelper guiHelper) {
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(TTItems.THAUMONOMICON.get()));
    }

    @Override
    public RecipeType<ResearchConstructRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("gui.thaumaturge.recipe_type.construct");
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ResearchConstructRecipe recipe, IFocusGroup focuses) {
        // Counts only materials that resolved to at least one stack, so an unresolved spec leaves
        // no gap in the grid.
        int materialIndex = 0;
        for (Map.Entry<String, Integer> material : recipe.materialCounts().entrySet()) {
            // Six slots per row, 22 px apart across and 20 px down, starting at (5, 78); e.g.
            // index 7 lands in row 1, column 1, at x=27, y=98.
            int row = materialIndex / 6;
            int column = materialIndex % 6;
            List<ItemStack> representations = constructMaterials(material.getKey());
            // This mutates the stacks, not the list, so it works on the immutable list from
            // constructMaterials. Every alternative of a tag shows the same count: the number of
            // cells using that spec.
            representations.forEach(stack -> stack.setCount(material.getValue()));
            if (!representations.isEmpty()) {
                builder.addInputSlot(5 + column * 22, 78 + row * 20).addItemStacks(representations);
                materialIndex++;
            }
        }

        // Ids missing from the item registry resolve to air and are skipped; if no item icon
        // resolves, no output slot is added.
        recipe.entry().icons().stream()
                .filter(icon -> icon.kind() == ResearchIcon.Kind.ITEM)
                .map(ResearchIcon::id)
                .map(BuiltInRegistries.ITEM::get)
                .filter(item -> item != Items.AIR)
                .findFirst()
                .ifPresent(item -> builder.addSlot(RecipeIngredientRole.OUTPUT, 124, 38)
                        .addItemStack(new ItemStack(item)));

        List<AspectInstance> cost = recipe.construct().cost().entries();
        int stride = 20;
        // Spans from the first slot's left edge to the last slot's 16 px right edge; e.g. three
        // aspects give 20*2+16=56, so x starts at 72-28=44. With no cost the loop adds nothing.
        int totalWidth = cost.isEmpty() ? 0 : stride * (cost.size() - 1) + 16;
        int x = WIDTH / 2 - totalWidth / 2;
        for (int i = 0; i < cost.size(); i++) {
            builder.addSlot(RecipeIngredientRole.INPUT, x + i * stride, 118)
                    .setCustomRenderer(AspectIngredientType.INSTANCE, AspectIngredientRenderer.INSTANCE)
                    .addIngredient(AspectIngredientType.INSTANCE, cost.get(i));
        }
    }

    @Override
    public void draw(ResearchConstructRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     GuiGraphics graphics, double mouseX, double mouseY) {
        // Rebuilt on every draw call from the construct's cells.
        Map<BlockPos, BlockState> blocks = constructBlocks(recipe.construct());
        // The last argument climbs from 0 to just under 360 and wraps every 36 seconds of
        // wall-clock time, so the preview moves continuously.
        RecipeDisplayWidget.renderBlockPreview(graphics, 66, 40, blocks, 110, 66, 12, (Util.getMillis() % 36_000L) / 100f);

        Component title = Component.translatable(recipe.entry().nameKey());
        graphics.drawString(Minecraft.getInstance().font, title, 4, 4, 4210752, false);

        // Drawn at the output slot's coordinates so it covers the result item while the gate is
        // not passed.
        if (!doesPassGate(recipe)) {
            graphics.renderItem(Items.BARRIER.getDefaultInstance(), 124, 38);
        }
    }

    @Override
    public void getTooltip(ITooltipBuilder tooltip, ResearchConstructRecipe recipe,
                           IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        tooltip.add(Component.translatable(recipe.entry().nameKey()));

        // Builds "name amount" pairs, each name tinted with its aspect's color, joined by commas.
        if (!recipe.construct().cost().isEmpty()) {
            MutableComponent cost = Component.empty();
            List<AspectInstance> entries = recipe.construct().cost().entries();
            for (int i = 0; i < entries.size(); i++) {
                AspectInstance instance = entries.get(i);
                if (i > 0) {
                    cost.append(Component.literal(", "));
                }
                cost.append(AspectComponents.name(instance.aspect())
                        .withStyle(style -> style.withColor(instance.aspect().value().color())));
                cost.append(Component.literal(" " + instance.amount()));
            }
            tooltip.add(Component.translatable("gui.thaumaturge.thaumonomicon.research_cost")
                    .append(Component.literal(" "))
                    .append(cost));
        }

        // The bounds enclose the 16 px output slot at (124, 38) plus a small margin, so the
        // missing-research list appears only while hovering the barrier.
        if (!doesPassGate(recipe) && mouseX > 122 && mouseX < 142 && mouseY > 36 && mouseY < 56) {
            tooltip.addAll(ResearchUtils.generateMissingResearchList(researchGate(recipe)));
        }
    }

    private static ResearchGate researchGate(ResearchConstructRecipe recipe) {
        // Built fresh on each call from the recipe's entry id and stage index.
        return new ResearchGate(recipe.entryId(), Optional.of(recipe.stageIndex()), false);
    }

    private static boolean doesPassGate(ResearchConstructRecipe recipe) {
        LocalPlayer player = Minecraft.getInstance().player;
        // With no player loaded, this returns false without consulting ResearchGate, so the page
        // shows as locked.
        return player != null && ResearchGate.passes(player, researchGate(recipe));
    }

    // Cells are stored top layer first, with z and x running from the far end.
    private static Map<BlockPos, BlockState> constructBlocks(ResearchConstruct construct) {
        // index walks cells in the stored order, so cells needs at least xSize*ySize*zSize entries
        // or get throws. y is flipped so the first stored layer becomes the highest position; e.g.
        // with ySize 3, stored layer 0 is placed at y=2.
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        int index = 0;
        for (int y = 0; y < construct.ySize(); y++) {
            for (int z = construct.zSize() - 1; z >= 0; z--) {
                for (int x = construct.xSize() - 1; x >= 0; x--) {
                    ItemStack stack = resolveCell(construct.cells().get(index++));
                    // Block.byItem gives air for items without a block, so such cells, empty cells
                    // and unknown ids are left out of the map.
                    Block block = Block.byItem(stack.getItem());
                    if (block != Blocks.AIR) {
                        blocks.put(new BlockPos(x, construct.ySize() - y - 1, z), block.defaultBlockState());
                    }
                }
            }
        }
        return blocks;
    }

    private static List<ItemStack> constructMaterials(String spec) {
        // A "#" spec lists every item in the tag as an alternative; an unknown or empty tag yields
        // an empty list, which setRecipe skips.
        if (spec.startsWith("#")) {
            TagKey<Item> tag = TagKey.create(Registries.ITEM, ResourceLocation.parse(spec.substring(1)));
            List<ItemStack> items = new ArrayList<>();
            BuiltInRegistries.ITEM.getTagOrEmpty(tag).forEach(holder -> items.add(new ItemStack(holder)));
            return items;
        }
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(spec));
        // An unknown plain id resolves to air and also yields an empty list.
        return item == Items.AIR ? List.of() : List.of(new ItemStack(item));
    }

    /**
     * Picks a single stack per cell for the preview: empty strings are air and tags use their
     * first item. An unknown plain id yields a stack of air, which constructBlocks then drops.
     */
    private static ItemStack resolveCell(String spec) {
        if (spec.isEmpty()) {
            return ItemStack.EMPTY;
        }
        if (spec.startsWith("#")) {
            TagKey<Item> tag = TagKey.create(Registries.ITEM, ResourceLocation.parse(spec.substring(1)));
            List<ItemStack> items = new ArrayList<>();
            BuiltInRegistries.ITEM.getTagOrEmpty(tag).forEach(holder -> items.add(new ItemStack(holder)));
            return items.isEmpty() ? ItemStack.EMPTY : items.get(0);
        }
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(spec)));
    }
}
