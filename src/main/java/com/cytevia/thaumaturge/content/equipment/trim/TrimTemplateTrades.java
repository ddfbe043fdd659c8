/*
 * Each time the wandering trader's trade pools are gathered, appends one rare offer selling a
 * single arcane trim template for emeralds and granting a small amount of trader experience.
 */
package com.cytevia.thaumaturge.content.equipment.trim;

import com.cytevia.thaumaturge.registry.TTItems;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.BasicItemListing;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

/**
 * Adds the arcane armor trim smithing template to the wandering trader's rare trades.
 */
@EventBusSubscriber(modid = "thaumaturge")
public final class TrimTemplateTrades {
    private TrimTemplateTrades() {
    }

    private static final int ARCANE_TRIM_EMERALDS = 16;
    /**
     * The offer can be used once before it is out of stock.
     */
    private static final int ARCANE_TRIM_MAX_USES = 1;
    private static final int ARCANE_TRIM_XP = 1;
    /**
     * Price multiplier given to the offer, scaling how far demand and reputation adjustments move
     * the sixteen-emerald cost.
     */
    private static final float ARCANE_TRIM_REPUTATION_DISCOUNT = 0.05f;

    @SubscribeEvent
    public static void onWandererTrades(WandererTradesEvent event) {
        event.getRareTrades().add(new BasicItemListing(
                ARCANE_TRIM_EMERALDS,
                new ItemStack(TTItems.ARCANE_ARMOR_TRIM_SMITHING_TEMPLATE.get()),
                ARCANE_TRIM_MAX_USES,
                ARCANE_TRIM_XP,
                ARCANE_TRIM_REPUTATION_DISCOUNT
        ));
    }
}
