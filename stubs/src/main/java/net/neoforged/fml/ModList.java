// Stand-in for FML's ModList: which mods are present (the loader's setting) and the loaded mod containers.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Map<String, ModContainer> containers = new LinkedHashMap<>();
    private final Set<String> loaded = new LinkedHashSet<>();

    private ModList() {
        setPresent(Arrays.asList(System.getProperty("standin.mods", "jei,jade,dynamictrees,sable").split(",")));
    }

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }

    // Stand-in only: sets which other mods are present; the host and the constructed mods always are.
    public static void setLoaded(Collection<String> modIds) { INSTANCE.setPresent(modIds); }

    // Stand-in only: the loader adds each mod it constructs.
    public void addContainer(ModContainer container) {
        containers.put(container.modId(), container);
        loaded.add(container.modId());
    }

    Collection<ModContainer> containers() { return containers.values(); }

    private void setPresent(Collection<String> modIds) {
        loaded.clear();
        modIds.stream().map(String::trim).filter(id -> !id.isEmpty()).forEach(loaded::add);
        loaded.add("minecraft");
        loaded.add("neoforge");
        loaded.addAll(containers.keySet());
    }
}
