// Stand-in for NeoForge's BasicItemListing: a fixed trade of emeralds for an item stack.
package net.neoforged.neoforge.common;

import java.util.Optional;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;

/**
 * Unlike NeoForge's, this stub has no second cost and no constructor taking an item price; the
 * price is always emeralds.
 */
public class BasicItemListing implements VillagerTrades.ItemListing {
    protected final ItemStack price;
    protected final ItemStack forSale;
    protected final int maxTrades;
    protected final int xp;
    protected final float priceMult;

    public BasicItemListing(int emeralds, ItemStack forSale, int maxTrades, int xp, float priceMult) {
        this.price = new ItemStack(Items.EMERALD, emeralds);
        this.forSale = forSale;
        this.maxTrades = maxTrades;
        this.xp = xp;
        this.priceMult = priceMult;
    }

    @Override
    public MerchantOffer getOffer(Entity trader, RandomSource random) {
        return new MerchantOffer(new ItemCost(price.getItem(), price.getCount()), Optional.empty(), forSale.copy(),
                maxTrades, xp, priceMult);
    }
}
