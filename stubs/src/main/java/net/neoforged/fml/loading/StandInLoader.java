// Stand-in for FML's mod loading: finds, constructs and registers the mods on the class path and fires the loading events.
package net.neoforged.fml.loading;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Supplier;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.load.StandInJei;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.impl.StandInJade;

/**
 * Settings: system properties {@code standin.dist} (client|server, default client) and {@code standin.mods} (other
 * mods present, default jei,jade,dynamictrees,sable). Mods are the classes in class-path roots holding
 * META-INF/neoforge.mods.toml.
 */
public final class StandInLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final List<PreparableReloadListener> RELOAD_LISTENERS = new ArrayList<>();
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static List<String> lines;

    private StandInLoader() {
    }

    public static void main(String[] args) {
        load().forEach(System.out::println);
    }

    public static synchronized List<String> load() {
        if (lines != null) {
            return lines;
        }
        List<String> out = new ArrayList<>();
        boolean client = !"server".equals(System.getProperty("standin.dist", "client"));
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        ModList.setLoaded(Arrays.asList(System.getProperty("standin.mods", "jei,jade,dynamictrees,sable").split(",")));
        NeoForgeRegistries.ATTACHMENT_TYPES.key(); // NeoForge's own registries come first
        List<Class<?>> classes = modClasses();

        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
                ModContainer container = new ModContainer(mod.value(), bus);
                ModList.get().addContainer(container);
                MODS.add(container);
                construct(type, container, bus);
                out.add("mod " + mod.value() + " " + type.getName());
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber sub = type.getAnnotation(EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) {
                subscribe(type, sub, out);
            }
        }
        if (client) {
            Minecraft.getInstance().level = new ClientLevel();
            Minecraft.getInstance().player = new LocalPlayer(Minecraft.getInstance().level);
        }

        List<Registry<?>> created = new ArrayList<>();
        ModLoader.postEvent(new NewRegistryEvent(created));
        for (Registry<?> registry : created) {
            addRegistry(registry);
            out.add("new registry " + registry.key().location());
        }
        // Components and blocks come before the items that use them, then the rest in registry order.
        List<ResourceKey<?>> order = new ArrayList<>(List.of(Registries.DATA_COMPONENT_TYPE, Registries.BLOCK, Registries.ITEM));
        BuiltInRegistries.REGISTRY.keySet().forEach(id -> {
            ResourceKey<?> key = ResourceKey.createRegistryKey(id);
            if (!order.contains(key)) {
                order.add(key);
            }
        });
        for (ResourceKey<?> key : order) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.get(key.location());
            List<ResourceLocation> ids = new ArrayList<>();
            ModLoader.postEvent(new RegisterEvent(registry, ids));
            ids.forEach(id -> out.add("registered " + key.location() + " " + id));
        }
        ModLoader.postEvent(new ModifyDefaultComponentsEvent());
        List<CustomPacketPayload.Type<?>> payloads = new ArrayList<>();
        ModLoader.postEvent(new RegisterPayloadHandlersEvent(payloads));
        payloads.forEach(type -> out.add("payload " + type.id()));
        setup(new FMLCommonSetupEvent());

        if (client) {
            loadClient(out);
            if (ModList.get().isLoaded("jei")) {
                out.addAll(StandInJei.load(plugins(classes, JeiPlugin.class, IModPlugin.class)));
            }
            if (ModList.get().isLoaded("jade")) {
                out.addAll(StandInJade.load(plugins(classes, WailaPlugin.class, IWailaPlugin.class)));
            }
        }
        lines = List.copyOf(out);
        return lines;
    }

    // A client resource reload: every registered listener reads the mods' assets through the class loader.
    public static void reloadResources() {
        ClassLoader loader = StandInLoader.class.getClassLoader();
        ResourceManager resources = id -> {
            InputStream in = loader.getResourceAsStream("assets/" + id.getNamespace() + "/" + id.getPath());
            if (in == null) {
                throw new FileNotFoundException(id.toString());
            }
            return in;
        };
        for (PreparableReloadListener listener : RELOAD_LISTENERS) {
            if (!(listener instanceof ResourceManagerReloadListener simple)) {
                throw new IllegalStateException("Unsupported reload listener " + listener);
            }
            simple.onResourceManagerReload(resources);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadClient(List<String> out) {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        ModLoader.postEvent(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        layers.forEach((layer, definition) -> {
            Minecraft.getInstance().getEntityModels().register(layer, definition.get());
            out.add("layer " + layer);
        });
        Map<EntityType<?>, EntityRendererProvider<?>> entities = new LinkedHashMap<>();
        Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntities = new LinkedHashMap<>();
        ModLoader.postEvent(new EntityRenderersEvent.RegisterRenderers(entities, blockEntities));
        entities.forEach((type, provider) -> {
            EntityRenderers.register((EntityType) type, (EntityRendererProvider) provider);
            out.add("entity renderer " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
        });
        blockEntities.forEach((type, provider) -> {
            BlockEntityRenderers.register((BlockEntityType) type, (BlockEntityRendererProvider) provider);
            out.add("block entity renderer " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type));
        });
        Map<ItemLike, ItemColor> colors = new LinkedHashMap<>();
        ModLoader.postEvent(new RegisterColorHandlersEvent.Item(colors));
        colors.forEach((item, color) -> {
            Minecraft.getInstance().getItemColors().register(color, item);
            out.add("item color " + BuiltInRegistries.ITEM.getKey(item.asItem()));
        });
        Map<ResourceLocation, DimensionSpecialEffects> effects = new LinkedHashMap<>();
        ModLoader.postEvent(new RegisterDimensionSpecialEffectsEvent(effects));
        effects.keySet().forEach(id -> out.add("dimension effects " + id));
        ModLoader.postEvent(new RegisterClientReloadListenersEvent(RELOAD_LISTENERS));
        RELOAD_LISTENERS.forEach(listener -> out.add("reload listener " + owner(listener.getClass())));
        setup(new FMLClientSetupEvent());
        reloadResources();
    }

    private static void setup(ParallelDispatchEvent event) {
        ModLoader.postEvent(event);
        event.runEnqueuedWork();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void addRegistry(Registry<?> registry) {
        if (!BuiltInRegistries.REGISTRY.containsKey(registry.key().location())) {
            Registry.register((Registry) BuiltInRegistries.REGISTRY, registry.key().location(), registry);
        }
    }

    private static void construct(Class<?> type, ModContainer container, IEventBus bus) {
        Constructor<?> ctor = type.getDeclaredConstructors()[0];
        Object[] args = Arrays.stream(ctor.getParameterTypes()).map(param -> {
            if (param == IEventBus.class) {
                return bus;
            } else if (param == ModContainer.class) {
                return container;
            } else if (param == Dist.class) {
                return FMLEnvironment.dist;
            }
            throw new IllegalStateException("Mod constructor parameter " + param);
        }).toArray();
        newInstance(ctor, args);
    }

    // Each static @SubscribeEvent method listens on its mod's bus for mod-bus events, on the game bus otherwise.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void subscribe(Class<?> type, EventBusSubscriber sub, List<String> out) {
        out.add("subscriber " + type.getName());
        Method[] methods = type.getDeclaredMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Class<?> event = method.getParameterTypes()[0];
            boolean modBus = IModBusEvent.class.isAssignableFrom(event);
            IEventBus bus = modBus ? modBus(sub.modid(), type) : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class) event, e -> {
                try {
                    method.invoke(null, e);
                } catch (ReflectiveOperationException ex) {
                    throw rethrow(ex instanceof InvocationTargetException t ? t.getCause() : ex);
                }
            });
            out.add("listener " + (modBus ? "mod " : "game ") + event.getSimpleName() + " " + type.getSimpleName() + "." + method.getName());
        }
    }

    private static IEventBus modBus(String modId, Class<?> type) {
        // Without a modid the subscriber belongs to the one mod of its jar.
        ModContainer container = modId.isEmpty()
                ? (MODS.size() == 1 ? MODS.get(0) : null)
                : ModList.get().getModContainerById(modId).orElse(null);
        if (container == null) {
            throw new IllegalStateException("No mod '" + modId + "' for subscriber " + type.getName());
        }
        return container.getEventBus();
    }

    private static Object newInstance(Constructor<?> ctor, Object... args) {
        try {
            ctor.setAccessible(true);
            return ctor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e instanceof InvocationTargetException t ? t.getCause() : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> plugins(List<Class<?>> classes, Class<? extends Annotation> marker, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(marker) && type.isAssignableFrom(c)) {
                try {
                    found.add((T) newInstance(c.getDeclaredConstructor()));
                } catch (NoSuchMethodException e) {
                    throw rethrow(e);
                }
            }
        }
        return found;
    }

    // Classes (sorted by name) under every class-path root that holds a mods.toml, loaded without initialising.
    private static List<Class<?>> modClasses() {
        ClassLoader loader = StandInLoader.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader.getResources(MODS_TOML))) {
                if ("jar".equals(url.getProtocol())) {
                    URL file = ((JarURLConnection) url.openConnection()).getJarFileURL();
                    try (JarFile jar = new JarFile(Path.of(file.toURI()).toFile())) {
                        jar.stream().map(e -> e.getName()).filter(StandInLoader::isClass).forEach(n -> names.add(className(n)));
                    }
                } else {
                    Path root = Path.of(url.toURI()).getParent().getParent();
                    try (Stream<Path> files = Files.walk(root)) {
                        files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                                .filter(StandInLoader::isClass).forEach(n -> names.add(className(n)));
                    }
                }
            }
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                classes.add(Class.forName(name, false, loader));
            }
            return classes;
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    private static boolean isClass(String path) {
        return path.endsWith(".class") && !path.endsWith("module-info.class") && !path.endsWith("package-info.class");
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    // A lambda's class name carries its declaring class before "$$Lambda".
    private static String owner(Class<?> type) {
        String name = type.getName();
        int lambda = name.indexOf("$$Lambda");
        return lambda < 0 ? name : name.substring(0, lambda);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
