/*
 * Registers all the mod's items. These are plain items, the wand, fourteen crimson armour pieces
 * made through one helper, and one block item per TTBlocks entry. Block items take their blocks
 * from TTBlocks holders, so blocks must be registered first, which the game's registry order gives
 * when both registers are on the bus. The book, the wand and every armour piece stack to 1, and so
 * does the pearl, since durability items stack to one.
 */
package com.cytevia.thaumaturge.registry;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.wands.ItemWand;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TTItems {
    /**
     * createItems supplies the registerSimpleItem, registerItem and registerSimpleBlockItem
     * helpers used below, and it must be attached to the mod bus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(TTIds.MOD_ID);

    /**
     * A plain Item, so the thaumonomicon has no behaviour of its own here.
     */
    public static final DeferredItem<Item> THAUMONOMICON = ITEMS.registerSimpleItem("thaumonomicon", new Item.Properties().stacksTo(1));
    /**
     * registerItem passes the properties to ItemWand's constructor.
     */
    public static final DeferredItem<ItemWand> WAND = ITEMS.registerItem("wand", ItemWand::new, new Item.Properties().stacksTo(1));
    // Carries TTDataComponents.ASPECT_FILTER once a filter is set.
    public static final DeferredItem<Item> LABEL = ITEMS.registerSimpleItem("label", new Item.Properties());
    // Eight uses, which PrimordialPearlRepairRecipe counts as remaining durability.
    public static final DeferredItem<Item> PRIMORDIAL_PEARL =
            ITEMS.registerSimpleItem("primordial_pearl", new Item.Properties().durability(8));
    /**
     * Plain items with no template behaviour in code.
     */
    public static final DeferredItem<Item> ARCANE_ARMOR_TRIM_SMITHING_TEMPLATE =
            ITEMS.registerSimpleItem("arcane_armor_trim_smithing_template", new Item.Properties());
    public static final DeferredItem<Item> OCCULT_ARMOR_TRIM_SMITHING_TEMPLATE =
            ITEMS.registerSimpleItem("occult_armor_trim_smithing_template", new Item.Properties());

    /**
     * The plate, ranger, robe and praetor sets have a helm, chest and legs, while the captain set
     * has only a helm and chest. No boots are registered.
     */
    public static final DeferredItem<ArmorItem> CRIMSON_PLATE_HELM = crimson("crimson_plate_helm", ArmorItem.Type.HELMET);
    public static final DeferredItem<ArmorItem> CRIMSON_PLATE_CHEST = crimson("crimson_plate_chest", ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<ArmorItem> CRIMSON_PLATE_LEGS = crimson("crimson_plate_legs", ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<ArmorItem> CRIMSON_RANGER_HELM = crimson("crimson_ranger_helm", ArmorItem.Type.HELMET);
    public static final DeferredItem<ArmorItem> CRIMSON_RANGER_CHEST = crimson("crimson_ranger_chest", ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<ArmorItem> CRIMSON_RANGER_LEGS = crimson("crimson_ranger_legs", ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<ArmorItem> CRIMSON_CAPTAIN_HELM = crimson("crimson_captain_helm", ArmorItem.Type.HELMET);
    public static final DeferredItem<ArmorItem> CRIMSON_CAPTAIN_CHEST = crimson("crimson_captain_chest", ArmorItem.Type.CHESTPLATE);
    /**
     * The robe set reuses the same helper, so it is leather-based like the rest.
     */
    public static final DeferredItem<ArmorItem> CRIMSON_ROBE_HELM = crimson("crimson_robe_helm", ArmorItem.Type.HELMET);
    public static final DeferredItem<ArmorItem> CRIMSON_ROBE_CHEST = crimson("crimson_robe_chest", ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<ArmorItem> CRIMSON_ROBE_LEGS = crimson("crimson_robe_legs", ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<ArmorItem> CRIMSON_PRAETOR_HELM = crimson("crimson_praetor_helm", ArmorItem.Type.HELMET);
    public static final DeferredItem<ArmorItem> CRIMSON_PRAETOR_CHEST = crimson("crimson_praetor_chest", ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<ArmorItem> CRIMSON_PRAETOR_LEGS = crimson("crimson_praetor_legs", ArmorItem.Type.LEGGINGS);

    /**
     * registerSimpleBlockItem names each item after its block, so item ids match block ids.
     */
    public static final DeferredItem<BlockItem> LOG_GREATWOOD = ITEMS.registerSimpleBlockItem(TTBlocks.LOG_GREATWOOD);
    public static final DeferredItem<BlockItem> LOG_SILVERWOOD = ITEMS.registerSimpleBlockItem(TTBlocks.LOG_SILVERWOOD);
    /**
     * A plain block item with default properties, stacking as any block item does.
     */
    public static final DeferredItem<BlockItem> PLANT_SHIMMERLEAF = ITEMS.registerSimpleBlockItem(TTBlocks.PLANT_SHIMMERLEAF);
    public static final DeferredItem<BlockItem> ELDRITCH_PILLAR = ITEMS.registerSimpleBlockItem(TTBlocks.ELDRITCH_PILLAR);
    public static final DeferredItem<BlockItem> ELDRITCH_OBELISK = ITEMS.registerSimpleBlockItem(TTBlocks.ELDRITCH_OBELISK);
    public static final DeferredItem<BlockItem> GOLEM_BUILDER = ITEMS.registerSimpleBlockItem(TTBlocks.GOLEM_BUILDER);
    public static final DeferredItem<BlockItem> ARCANE_WORKBENCH = ITEMS.registerSimpleBlockItem(TTBlocks.ARCANE_WORKBENCH);
    public static final DeferredItem<BlockItem> JAR = ITEMS.registerSimpleBlockItem(TTBlocks.JAR);

    private TTItems() {
    }

    // Leather's material gives the cultist armour a dyeable layer; the minecraft:dyeable item tag lets the
    // cauldron's dyed-item wash take the dye off.
    private static DeferredItem<ArmorItem> crimson(String name, ArmorItem.Type type) {
        // Every piece has leather's armour values whichever set it belongs to. A crimson plate
        // helm, for example, protects exactly as a leather helmet. A new Properties is built per
        // call, so pieces share no properties object.
        return ITEMS.registerItem(name, properties -> new ArmorItem(ArmorMaterials.LEATHER, type, properties),
                new Item.Properties().stacksTo(1));
    }
}
