/*
 * Checks ShowcaseEntities. freeze lifts a marked entity and holds it still; event listeners then
 * make it invulnerable, cancel incoming damage and deny despawn. Display tick counts, y offsets
 * and ages are pinned for several entity classes. On a ClientLevel, tick events are cancelled for
 * frozen entities except spell carriers. PRIME and BOLT are registered once in the built-in entity
 * type registry when the class loads, while type and make build unregistered types for the rest.
 */
package com.cytevia.thaumaturge.server.command.admin;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.content.entity.*;
import com.cytevia.thaumaturge.content.entity.boss.EntityCultistPortalGreater;
import com.cytevia.thaumaturge.content.entity.boss.hierophant.*;
import com.cytevia.thaumaturge.content.spell.carrier.SpellProjectile;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityInvulnerabilityCheckEvent;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import org.junit.jupiter.api.Test;

class ShowcaseEntitiesTest {
    static <T extends Entity> EntityType<T> type(EntityType.EntityFactory<T> factory, float height) {
        // Every call builds a new unregistered type named test, one wide and of the given height.
        return EntityType.Builder.of(factory, MobCategory.MISC).sized(1, height).build("test");
    }

    static final EntityType<EntityTaintSeedPrime> PRIME = Registry.register(BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("test", "seed_prime"), type(EntityTaintSeedPrime::new, 1));
    static final EntityType<SpellProjectile> BOLT = Registry.register(BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("test", "bolt"), type(SpellProjectile::new, 1));

    static <T extends Entity> T make(EntityType.EntityFactory<T> factory, float height, Level level) {
        return factory.create(type(factory, height), level);
    }

    @Test
    void markedEntityIsKeptStillInvulnerableAndNeverDespawns() {
        StandInLoader.load();
        ServerLevel level = new ServerLevel();
        var shown = new EntityTaintSeedPrime(PRIME, level);
        var plain = make(EntityTaintSeed::new, 1, level);
        shown.setPos(2, 64, 3);
        ShowcaseEntities.freeze(shown);
        // freeze moved y from 64 to 67 and left x and z alone.
        assertEquals(new Vec3(2, 67, 3), shown.position());
        List.of(shown, plain).forEach(level::addFreshEntity);
        shown.setDeltaMovement(new Vec3(1, 0, 0));
        level.tick();
        level.tick();
        // shown's tickCount holds at 1 while plain counts both ticks, and the velocity set before
        // ticking has been cleared.
        assertEquals(List.of(1, 2), List.of(shown.tickCount, plain.tickCount));
        assertEquals(Vec3.ZERO, shown.getDeltaMovement());
        // The name's copy of the marker is enough; a plain name is not.
        shown.getTags().clear();
        plain.setCustomName(Component.literal("thaumaturge_showcase"));
        DamageSource source = new DamageSource("generic");
        for (var seed : List.of(shown, plain)) {
            boolean marked = seed == shown;
            // Each check posts to the bus: only shown is invulnerable, has its damage cancelled
            // and gets DENY on despawn, while plain gets DEFAULT.
            assertEquals(marked, NeoForge.EVENT_BUS.post(new EntityInvulnerabilityCheckEvent(seed, source, false)).isInvulnerable());
            assertEquals(marked, NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(seed, source, 4)).isCanceled());
            assertEquals(marked ? MobDespawnEvent.Result.DENY : MobDespawnEvent.Result.DEFAULT,
                    NeoForge.EVENT_BUS.post(new MobDespawnEvent(seed)).getResult());
        }
    }

    @Test
    void eachKindGetsItsTickCountOffsetAndAge() {
        StandInLoader.load();
        ServerLevel level = new ServerLevel();
        EntityType.EntityFactory<AbstractTaintacle> tentacle = (t, w) -> new AbstractTaintacle(t, w) {};
        // Display tick counts are 13 for the tentacle, built 1.25 tall, 50 for both cultist
        // portals and 1 for the taint seed.
        assertEquals(List.of(13, 50, 50, 1), Stream.of(make(tentacle, 1.25f, level), make(EntityCultistPortalGreater::new, 1, level),
                make(EntityCultistPortalLesser::new, 1, level), make(EntityTaintSeed::new, 1, level)).map(ShowcaseEntities::displayTickCount).toList());
        assertEquals(1.0, ShowcaseEntities.displayYOffset(make(EntityTaintSeed::new, 1, level)));
        assertEquals(List.of(34, 2, 5, 4), Stream.of(make(EntityHierophantSigil::new, 1, level), make(EntityHierophantCrescent::new, 1, level),
                make(EntityHierophantHammer::new, 1, level), make(EntityHierophantNova::new, 1, level)).map(ShowcaseEntities::displayAge).toList());
        // On the client only spell carriers keep ticking, for their particles.
        ClientLevel client = new ClientLevel();
        var bolt = new SpellProjectile(BOLT, client);
        var seed = new EntityTaintSeedPrime(PRIME, client);
        // Both entities are frozen, so only their kind decides which tick event gets cancelled.
        ShowcaseEntities.freeze(bolt);
        ShowcaseEntities.freeze(seed);
        assertFalse(NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(bolt)).isCanceled());
        assertTrue(NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(seed)).isCanceled());
    }
}
