// Stand-in for Minecraft's Font: a fixed-pitch font of 6 px per character (5 px glyph plus 1 px spacing), 9 px lines.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    private static final int ADVANCE = 6;

    /**
     * Charges a fixed 6 px per code point here, while Minecraft sums glyph advances from the
     * loaded font.
     */
    public int width(String text) { return text.codePointCount(0, text.length()) * ADVANCE; }

    public int width(FormattedText text) { return width(text.getString()); }
}
