// Stand-in for Minecraft's StringTag: an NBT string.
package net.minecraft.nbt;

public record StringTag(String data) implements Tag {
    public static StringTag valueOf(String data) { return new StringTag(data); }

    @Override public byte getId() { return TAG_STRING; }

    @Override public StringTag copy() { return this; }

    @Override public String getAsString() { return data; }

    /**
     * Minecraft also escapes quotes and backslashes; this does not.
     */
    @Override public String toString() { return '"' + data + '"'; }
}
