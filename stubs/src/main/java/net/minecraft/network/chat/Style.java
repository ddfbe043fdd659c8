// Stand-in for Minecraft's Style: a component's colour and shift-click insertion.
package net.minecraft.network.chat;

import org.jspecify.annotations.Nullable;

/**
 * Keeps only colour and insertion, unlike the game's fuller Style.
 */
public record Style(@Nullable Integer colorValue, @Nullable String insertion) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(int rgb) { return new Style(rgb & 0xFFFFFF, insertion); }

    public Style withInsertion(@Nullable String insertion) { return new Style(colorValue, insertion); }

    public @Nullable String getInsertion() { return insertion; }

    public boolean isEmpty() { return equals(EMPTY); }
}
