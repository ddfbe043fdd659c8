// Stand-in for Minecraft's Component: styled chat text (literal or translation key) with sibling parts.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }

    static MutableComponent empty() { return literal(""); }

    Style getStyle();

    List<Component> getSiblings();

    // A literal's text or a translatable's key (no language is loaded here), without siblings.
    String getContentText();

    MutableComponent copy();

    @Override
    default String getString() {
        StringBuilder text = new StringBuilder(getContentText());
        getSiblings().forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
