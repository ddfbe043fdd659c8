/*
 * Legacy subtype of SupplyOrder, kept so that older code can hold orders by this type.
 */
package com.cytevia.thaumaturge.api.golems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The older name for a supply order; GolemDispatch creates every order as one. Equality stays SupplyOrder's.
 */
public class ProvisionRequest extends SupplyOrder {

    /**
     * The constructor is package-private, so only code in this package, such as GolemDispatch, can
     * create one.
     */
    ProvisionRequest(Level level, ItemStack wanted, Destination destination, int batch) {
        super(level, wanted, destination, batch);
    }
}
