/*
 * Pins the numbers the wand model helpers produce: how many cap parts and runes a layout yields
 * for given flags, where they sit, and the packed light values.
 */
package com.cytevia.thaumaturge.client.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class WandModelMathTest {
    @Test
    void wandCaps() {
        var caps = WandCapLayout.create(true, true);
        // Both flags true give four caps; both false give two.
        assertEquals(4, caps.size());
        assertEquals(1.75F, caps.get(0).scaleXZ());
        assertEquals(1.8522726F, caps.get(3).offsetY());
        assertEquals(2, WandCapLayout.create(false, false).size());
    }

    @Test
    void wandLight() {
        assertEquals(0x00DA00DA, WandLightMath.focus(0));
        assertEquals(0x00E200E2, WandLightMath.glow(0));
        assertEquals(0x00F000F0, WandLightMath.smoothPacked(300));
    }

    @Test
    void wandRunes() {
        var runes = WandRuneLayout.create(true, true, false, 10);
        // With these flags and a count of 10, the layout holds 26 runes.
        assertEquals(26, runes.size());
        assertEquals(48.0F, runes.get(1).yawDegrees(), 1e-4F);
        var rune = runes.get(16); // side 1, index 2
        assertEquals(90.0F, rune.yawDegrees());
        assertEquals(11, rune.glyph());
        assertEquals(0.6F, rune.y(), 1e-6F);
    }
}
