// Stand-in for Minecraft's ItemEntity: a dropped item stack that despawns with age unless its lifetime is unlimited.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int age, pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        // No motion, gravity or merging with nearby stacks here, unlike Minecraft.
        super.tick();
        if (pickupDelay > 0 && pickupDelay != Short.MAX_VALUE) pickupDelay--;
        if (age != Short.MIN_VALUE && ++age >= 6000 && !level().isClientSide()) discard();
    }

    public ItemStack getItem() { return item; }

    public void setItem(ItemStack item) { this.item = item; }

    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }

    public void setUnlimitedLifetime() { age = Short.MIN_VALUE; }
}
