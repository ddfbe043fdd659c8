// Stand-in for Minecraft's AbstractTexture: the base of textures kept by the TextureManager.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable {
    @Override
    public void close() {}
}
