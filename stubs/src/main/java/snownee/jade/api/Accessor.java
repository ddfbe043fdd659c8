// Stand-in for Jade's Accessor: what the player is looking at, in its level.
package snownee.jade.api;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public interface Accessor<T extends HitResult> {
    /**
     * Only the level is given; Jade's Accessor also gives the player and the hit result.
     */
    Level getLevel();
}
