/*
 * Checks IEssentiaTransport.of, which adapts an IEssentiaConduit to the transport interface, and
 * the rules of the EssentiaPull value. The anonymous conduit records every simulate flag it
 * receives and returns the requested amount minus a fixed offset, so each assertion shows which
 * conduit method a transport call went through.
 */
package com.cytevia.thaumaturge.api.essentia;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.api.aspect.IAspect;
import java.util.*;
import net.minecraft.core.*;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class EssentiaTest {
    /**
     * Two distinct direct holders serve as the aspects; only their identity matters here.
     */
    static final Holder<IAspect> IGNIS = Holder.<IAspect>direct(() -> 0xFF4400), AQUA = Holder.<IAspect>direct(() -> 0x3CD4FC);

    @Test
    void conduitAsTransport() {
        StandInLoader.load();
        List<Boolean> simulated = new ArrayList<>();
        IEssentiaTransport transport = IEssentiaTransport.of(new IEssentiaConduit() {
            public int insert(Holder<IAspect> a, int n, Direction d, boolean s) { simulated.add(s); return n - 1; }
            public int extract(Holder<IAspect> a, int n, Direction d, boolean s) { simulated.add(s); return n - 2; }
            public Holder<IAspect> heldAspect(Direction d) { return null; }
            public int heldAmount(Direction d) { return 0; }
            // The pull is positive upward and negative downward; a negative amount turns into
            // NONE.
            public EssentiaPull pull(Direction d) { return EssentiaPull.of(AQUA, d == UP ? 5 : -5); }
            public int pullThreshold() { return 2; }
            public boolean releasesOn(Direction d) { return false; }
            public boolean receivesOn(Direction d) { return false; }
            public boolean connectsOn(Direction d) { return false; }
        });
        // A request of 10 comes back as 9 through insert and as 8 through extract.
        assertEquals(List.of(9, 8), List.of(transport.addEssentia(IGNIS, 10, NORTH), transport.takeEssentia(IGNIS, 10, NORTH, true)));
        // addEssentia always commits, so it passes false, while takeEssentia forwards its own
        // simulate argument.
        assertEquals(List.of(false, true), simulated);
        // Suction comes from the pull: 5 upward, 0 downward where the pull is NONE, and the
        // minimum is the pull threshold 2; spaceFor reports Integer.MAX_VALUE for this conduit.
        assertEquals(List.of(5, 0, 2, Integer.MAX_VALUE), List.of(transport.getSuctionAmount(UP), transport.getSuctionAmount(DOWN),
                transport.getMinimumSuction(), transport.spaceFor(AQUA, UP)));
        assertTrue(transport.getSuctionType(UP) == AQUA && transport.getSuctionType(DOWN) == null);
        // view maps null to null and returns an existing adapter itself instead of wrapping it
        // again.
        assertNull(ConduitAsTransport.view(null));
        assertSame(transport, ConduitAsTransport.view(transport));
    }

    @Test
    void pullRules() {
        // The constructor normalises a negative amount, so the result equals NONE.
        assertEquals(EssentiaPull.NONE, new EssentiaPull(IGNIS, -5));
        // A zero amount returns the NONE instance itself.
        assertSame(EssentiaPull.NONE, EssentiaPull.of(IGNIS, 0));
        assertFalse(EssentiaPull.NONE.isActive() || EssentiaPull.NONE.accepts(IGNIS));
        EssentiaPull ignis = EssentiaPull.of(IGNIS, 3);
        // A pull for a single aspect rejects other aspects, while any() accepts every aspect.
        assertTrue(ignis.isActive() && ignis.accepts(IGNIS) && !ignis.accepts(AQUA) && EssentiaPull.any(1).accepts(AQUA));
    }
}
