// Stand-in for Minecraft's TextureSlot: a texture variable name in a model ("side", "end", ...).
package net.minecraft.data.models.model;

public final class TextureSlot {
    public static final TextureSlot SIDE = new TextureSlot("side");
    public static final TextureSlot END = new TextureSlot("end");

    private final String id;

    private TextureSlot(String id) { this.id = id; }

    public String getId() { return id; }

    @Override
    public String toString() { return "#" + id; }
}
