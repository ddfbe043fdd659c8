/*
 * Keeps showcase display entities still and unharmed. freeze prepares a spawned entity once: it
 * marks the entity, pins its motion, rotation and AI, and applies per-type poses. After that, the
 * event handlers use isDisplay to find marked entities. They re-pin these entities each tick and
 * usually cancel the tick, force invulnerability, block incoming damage and deny despawning. The
 * displayTickCount, displayYOffset and displayAge helpers hold the fixed per-type values used by
 * freeze and onTick.
 */
package com.cytevia.thaumaturge.server.command.admin;

import com.cytevia.thaumaturge.content.entity.AbstractTaintacle;
import com.cytevia.thaumaturge.content.entity.EntityCultistPortalLesser;
import com.cytevia.thaumaturge.content.entity.EntityFluxRift;
import com.cytevia.thaumaturge.content.entity.EntityTaintSeed;
import com.cytevia.thaumaturge.content.entity.EntityTaintSeedPrime;
import com.cytevia.thaumaturge.content.entity.boss.EntityCultistPortalGreater;
import com.cytevia.thaumaturge.content.entity.boss.hierophant.AbstractHierophantSpell;
import com.cytevia.thaumaturge.content.entity.boss.hierophant.EntityHierophantCrescent;
import com.cytevia.thaumaturge.content.entity.boss.hierophant.EntityHierophantHammer;
import com.cytevia.thaumaturge.content.entity.boss.hierophant.EntityHierophantNova;
import com.cytevia.thaumaturge.content.entity.boss.hierophant.EntityHierophantSigil;
import com.cytevia.thaumaturge.content.spell.carrier.SpellCloud;
import com.cytevia.thaumaturge.content.spell.carrier.SpellProjectile;
import com.cytevia.thaumaturge.registry.TTItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityInvulnerabilityCheckEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobDespawnEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Freezes showcase display entities so they stay at their spawn rotation and don't drift,
 * aim, despawn, or take damage. Display entities are tagged with {@link #MARKER} for
 * downstream identification.
 */
@EventBusSubscriber(modid = "thaumaturge")
public final class ShowcaseEntities {

    /**
     * Written both as an entity tag and as the insertion text of the custom name's style;
     * isDisplay accepts either one.
     */
    private static final String MARKER = "thaumaturge_showcase";
    private static final double TAINT_SEED_Y_OFFSET = 1.0D;
    private static final double TAINT_SEED_PRIME_Y_OFFSET = 3.0D;

    private ShowcaseEntities() {
    }

    static void freeze(Entity display) {
        display.addTag(MARKER);
        // copy() gives a mutable component that can be styled, and the insertion makes the visible
        // name itself carry MARKER.
        display.setCustomName(display.getType().getDescription().copy().withStyle(style -> style.withInsertion(MARKER)));
        display.setCustomNameVisible(true);
        display.setNoGravity(true);
        display.setInvulnerable(true);
        display.setDeltaMovement(Vec3.ZERO);
        // Head and body yaw are aligned to the entity's own yaw, matching what onTick re-applies
        // every tick.
        display.setYHeadRot(display.getYRot());
        display.setYBodyRot(display.getYRot());
        // Mobs lose their AI so they cannot move or turn on their own, and are marked persistent
        // on top of the despawn deny in onDespawn.
        if (display instanceof Mob mob) {
            mob.setNoAi(true);
            mob.setPersistenceRequired();
        }
        if (display instanceof EntityCultistPortalLesser portal) {
            portal.setActive(true);
            // The same value of 50 is rewritten every tick in onTick, and displayTickCount uses it
            // as the pinned tick count for portals.
            portal.activeCounter = 50;
        }
        if (display instanceof AbstractHierophantSpell spell) {
            // Each hierophant spell type is held at the age chosen by displayAge, for example 34
            // for a sigil.
            spell.setShowcaseAge(displayAge(spell));
        }
        // The offset is added only here, once at freeze time: a taint seed prime spawned at Y 64
        // ends at Y 67 and a plain taint seed at Y 65, while other entities get 0 and stay put.
        double yOffset = displayYOffset(display);
        if (yOffset != 0.0D) {
            display.setPos(display.getX(), display.getY() + yOffset, display.getZ());
        }
        if (display instanceof LivingEntity livingDisplay) {
            // Living displays start at full health, and onDamage then blocks every later hit.
            livingDisplay.setHealth(livingDisplay.getMaxHealth());
        }
        if (display instanceof ItemEntity itemDisplay) {
            // Any item entity display is replaced with a Thaumonomicon stack, given the largest
            // short pickup delay and no lifetime limit.
            itemDisplay.setItem(new ItemStack(TTItems.THAUMONOMICON.get()));
            itemDisplay.setPickUpDelay(Short.MAX_VALUE);
            itemDisplay.setUnlimitedLifetime();
        }
    }

    public static boolean isDisplay(Entity entity) {
        Component customName = entity.getCustomName();
        // && binds tighter than ||, so this reads as tagged, or named with MARKER as the name
        // style's insertion; a null name falls back to the tag alone.
        return entity.getTags().contains(MARKER) || customName != null && MARKER.equals(customName.getStyle().getInsertion());
    }

    @SubscribeEvent
    public static void onTick(EntityTickEvent.Pre event) {
        Entity entity = event.getEntity();
        if (isDisplay(entity)) {
            // A flux rift calls resize at its current size on every tick while its outline is
            // empty.
            if (entity instanceof EntityFluxRift flux && flux.outline.isEmpty()) {
                flux.resize(flux.currentSize());
            }
            if (entity instanceof EntityCultistPortalLesser portal) {
                portal.activeCounter = 50;
            }
            // Pin tick count, motion and rotation; only particle-animated carriers keep ticking on the client.
            entity.tickCount = displayTickCount(entity);
            entity.setDeltaMovement(Vec3.ZERO);
            entity.setYHeadRot(entity.getYRot());
            entity.setYBodyRot(entity.getYRot());
            if (entity instanceof LivingEntity livingDisplay) {
                // Setting the previous-tick yaws equal to the current ones leaves render
                // interpolation nothing to blend between frames.
                livingDisplay.yHeadRotO = livingDisplay.yHeadRot;
                livingDisplay.yBodyRotO = livingDisplay.yBodyRot;
            }
            // The tick is cancelled on the server, when the level is null, and on the client for
            // every entity except a SpellProjectile or SpellCloud; those two keep their client
            // tick, and the pins above still apply to them.
            if (entity.level() == null || !entity.level().isClientSide() || !hasShowcaseParticleAnimation(entity)) {
                event.setCanceled(true);
            }
        }
    }

    static int displayTickCount(Entity entity) {
        if (entity instanceof AbstractTaintacle taintacle) {
            // Taintacles pin to ten times their bounding-box height, rounded up; a height of 1.25
            // gives ceil(12.5) = 13.
            return (int) Math.ceil(taintacle.getBbHeight() * 10.0F);
        }
        if (entity instanceof EntityCultistPortalGreater || entity instanceof EntityCultistPortalLesser) {
            // Both portal types pin to 50, the same value that freeze and onTick write into a
            // lesser portal's activeCounter.
            return 50;
        }
        return 1;
    }

    static double displayYOffset(Entity entity) {
        // Checked before EntityTaintSeed so that a prime gets the larger offset even if it is also
        // a taint seed.
        if (entity instanceof EntityTaintSeedPrime) {
            return TAINT_SEED_PRIME_Y_OFFSET;
        }
        if (entity instanceof EntityTaintSeed) {
            return TAINT_SEED_Y_OFFSET;
        }
        return 0.0D;
    }

    static int displayAge(AbstractHierophantSpell spell) {
        if (spell instanceof EntityHierophantSigil) {
            return 34;
        }
        if (spell instanceof EntityHierophantCrescent) {
            return 2;
        }
        if (spell instanceof EntityHierophantHammer) {
            return 5;
        }
        if (spell instanceof EntityHierophantNova) {
            return 4;
        }
        // Any other hierophant spell type falls through to age 1.
        return 1;
    }

    static boolean hasShowcaseParticleAnimation(Entity entity) {
        return entity instanceof SpellProjectile || entity instanceof SpellCloud;
    }

    @SubscribeEvent
    public static void onInvulnerability(EntityInvulnerabilityCheckEvent event) {
        if (isDisplay(event.getEntity())) {
            // Forces the invulnerability check to true for displays, in addition to the
            // invulnerable flag set in freeze.
            event.setInvulnerable(true);
        }
    }

    @SubscribeEvent
    public static void onDamage(LivingIncomingDamageEvent event) {
        if (isDisplay(event.getEntity())) {
            // Cancelling the incoming damage event stops damage to a living display from any
            // source.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onDespawn(MobDespawnEvent event) {
        if (isDisplay(event.getEntity())) {
            // DENY stops the despawn check from removing a display.
            event.setResult(MobDespawnEvent.Result.DENY);
        }
    }
}
