/*
 * Registers the mod's entity types; the taint spore is a monster-category mob with a half-block
 * hitbox.
 */
package com.cytevia.thaumaturge.registry;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.taint.entity.EntityTaintSpore;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TTEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, TTIds.MOD_ID);

    /**
     * sized gives the hitbox width and height in blocks, here 0.5 by 0.5. build takes the same
     * name used for registration.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EntityTaintSpore>> TAINT_SPORE =
            ENTITY_TYPES.register("taint_spore", () -> EntityType.Builder.of(EntityTaintSpore::new, MobCategory.MONSTER)
                    .sized(0.5F, 0.5F).build("taint_spore"));

    private TTEntityTypes() {
    }
}
