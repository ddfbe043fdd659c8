// Stand-in for Minecraft's CollisionContext: who asks for a collision shape (only passed through here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
