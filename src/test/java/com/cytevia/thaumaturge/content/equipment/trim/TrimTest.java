/*
 * Checks the armour trim templates and CrystalTrimMaterials. The first test reads the rarity
 * component of two templates, then posts a WandererTradesEvent to confirm that only a rare trade
 * for the arcane template is added. The second builds its own trim material registry, exposes it
 * through a HolderLookup.Provider and binds the crystals tag. It then checks that find returns the
 * material registered under the item's own id.
 */
package com.cytevia.thaumaturge.content.equipment.trim;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.registry.TTItems;
import com.mojang.serialization.Lifecycle;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.*;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.village.WandererTradesEvent;
import org.junit.jupiter.api.Test;

class TrimTest {
    @Test
    void templatesGetRaritiesAndTheArcaneOneIsARareTrade() {
        StandInLoader.load();
        assertEquals(Rarity.UNCOMMON, new ItemStack(TTItems.ARCANE_ARMOR_TRIM_SMITHING_TEMPLATE.get()).get(DataComponents.RARITY));
        assertEquals(Rarity.RARE, new ItemStack(TTItems.OCCULT_ARMOR_TRIM_SMITHING_TEMPLATE.get()).get(DataComponents.RARITY));
        List<VillagerTrades.ItemListing> generic = new ArrayList<>(), rare = new ArrayList<>();
        // Posting runs the registered listeners, which add to the two lists passed in; the generic
        // list must stay empty.
        NeoForge.EVENT_BUS.post(new WandererTradesEvent(generic, rare));
        assertTrue(generic.isEmpty());
        // The offer is built with a null merchant entity, so the listing has to produce it without
        // one.
        MerchantOffer offer = rare.get(0).getOffer(null, RandomSource.create());
        assertTrue(offer.getResult().is(TTItems.ARCANE_ARMOR_TRIM_SMITHING_TEMPLATE.get())
                && offer.getItemCostA().itemStack().is(Items.EMERALD));
        // The trade costs 16 emeralds, allows one use and gives 1 xp.
        assertEquals(List.of(16, 1, 1), List.of(offer.getItemCostA().count(), offer.getMaxUses(), offer.getXp()));
    }

    @Test
    void crystalsFindTheTrimMaterialWithTheirOwnId() {
        MappedRegistry<TrimMaterial> materials = new MappedRegistry<>(Registries.TRIM_MATERIAL, Lifecycle.stable());
        var access = new HolderLookup.Provider() {
            @SuppressWarnings("unchecked")
            public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                // Every registry key is answered with the trim material lookup; the cast goes
                // through Object because the generic types cannot be cast directly.
                return Optional.of((HolderLookup.RegistryLookup<T>) (Object) materials.asLookup());
            }
        };
        TrimMaterial material = new TrimMaterial("test", Items.EMERALD.builtInRegistryHolder(), 0, null);
        // The material is registered under the emerald's item id, which is the key find searches
        // for.
        Registry.register(materials, BuiltInRegistries.ITEM.getKey(Items.EMERALD), material);
        BuiltInRegistries.ITEM.bindTags(Map.of(CrystalTrimMaterials.CRYSTALS, List.of(Items.EMERALD.builtInRegistryHolder(),
                Items.STONE.builtInRegistryHolder())));
        try {
            assertTrue(CrystalTrimMaterials.isCrystal(new ItemStack(Items.EMERALD)) && !CrystalTrimMaterials.isCrystal(new ItemStack(Items.DIRT)));
            assertSame(material, CrystalTrimMaterials.find(access, new ItemStack(Items.EMERALD)).orElseThrow().value());
            // Stone is in the crystals tag but has no material under its id, so find comes back
            // empty.
            assertTrue(CrystalTrimMaterials.find(access, new ItemStack(Items.STONE)).isEmpty());
        } finally {
            BuiltInRegistries.ITEM.bindTags(Map.of());
        }
    }
}
