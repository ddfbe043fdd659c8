// Stand-in for Minecraft's TextureSlot: a texture variable name in a model ("side", "end", ...).
package net.minecraft.data.models.model;

public final class TextureSlot {
    public static final TextureSlot ALL = new TextureSlot("all");
    public static final TextureSlot TEXTURE = new TextureSlot("texture");
    public static final TextureSlot PARTICLE = new TextureSlot("particle");
    public static final TextureSlot SIDE = new TextureSlot("side");
    public static final TextureSlot END = new TextureSlot("end");

    private final String id;

    private TextureSlot(String id) { this.id = id; }

    public static TextureSlot create(String id) { return new TextureSlot(id); }

    public String getId() { return id; }

    @Override
    public String toString() { return "#" + id; }
}
