// Stand-in for Sable's SubLevelContainer: the sub-levels of one level (tests add them).
package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.sublevel.SubLevel;
import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

public class SubLevelContainer {
    private static final Map<Level, SubLevelContainer> CONTAINERS = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<SubLevel> subLevels = new ArrayList<>();

    public static SubLevelContainer getContainer(Level level) {
        return CONTAINERS.computeIfAbsent(level,
                l -> l instanceof ServerLevel server ? new ServerSubLevelContainer(server) : new SubLevelContainer());
    }

    public static ServerSubLevelContainer getContainer(ServerLevel level) {
        return (ServerSubLevelContainer) getContainer((Level) level);
    }

    public <T extends SubLevel> T add(T subLevel) { subLevels.add(subLevel); return subLevel; }

    public void remove(SubLevel subLevel) { subLevel.markRemoved(); subLevels.remove(subLevel); }

    public @Nullable SubLevel getSubLevel(UUID id) {
        return subLevels.stream().filter(s -> s.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public List<SubLevel> getAllSubLevels() { return List.copyOf(subLevels); }
}
