// Stand-in for Minecraft's ServerPlayer: a player in a server level; new ServerPlayer(level).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    @Override
    public boolean canHarmPlayer(Player other) { return serverLevel().isPvpAllowed() && super.canHarmPlayer(other); }
}
