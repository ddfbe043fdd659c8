// Stand-in for FML's mod loading: finds, constructs and registers the mods on the class path and fires the loading events.
package net.neoforged.fml.loading;

import java.io.FileNotFoundException;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;
import mezz.jei.api.*;
import mezz.jei.library.load.StandInJei;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;
import snownee.jade.api.*;
import snownee.jade.impl.StandInJade;

// Settings: system properties standin.dist (client|server, default client) and standin.mods (other mods present,
// default jei,jade,dynamictrees,sable). Mods are the classes in class-path roots holding META-INF/neoforge.mods.toml.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StandInLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static List<String> lines;

    private StandInLoader() {}

    public static void main(String[] args) { load().forEach(System.out::println); }

    public static synchronized List<String> load() {
        if (lines != null) return lines;
        List<String> out = new ArrayList<>();
        boolean client = !"server".equals(System.getProperty("standin.dist", "client"));
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        ModList.setLoaded(List.of(System.getProperty("standin.mods", "jei,jade,dynamictrees,sable").split(",")));
        NeoForgeRegistries.ATTACHMENT_TYPES.key(); // NeoForge's own registries come first
        Items.AIR.asItem(); // so are vanilla's blocks and items, as the game bootstraps them before mods load
        List<Class<?>> classes = modClasses();
        // Mods are constructed in class-name order here, while FML orders them by their declared
        // dependencies.
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            ModContainer container = new ModContainer(mod.value(), bus);
            ModList.get().addContainer(container);
            MODS.add(container);
            Constructor<?> ctor = type.getDeclaredConstructors()[0];
            Object[] args = Arrays.stream(ctor.getParameterTypes()).map(p -> p == IEventBus.class ? bus
                    : p == ModContainer.class ? container : p == Dist.class ? FMLEnvironment.dist
                    : rethrow(new IllegalStateException("Mod constructor parameter " + p))).toArray();
            ctor.setAccessible(true);
            reflect(() -> ctor.newInstance(args));
            out.add("mod " + mod.value() + " " + type.getName());
        }
        for (Class<?> type : classes) {
            EventBusSubscriber sub = type.getAnnotation(EventBusSubscriber.class);
            if (sub != null && List.of(sub.value()).contains(FMLEnvironment.dist)) subscribe(type, sub.modid(), out);
        }
        Minecraft mc = client ? Minecraft.getInstance() : null;
        // A client level and player exist from loading onward here, while in the game they are
        // null until a world is joined.
        if (client) {
            mc.level = new ClientLevel();
            mc.player = new LocalPlayer(mc.level);
        }
        List<Registry<?>> created = new ArrayList<>();
        ModLoader.postEvent(new NewRegistryEvent(created));
        for (Registry<?> registry : created) {
            ResourceLocation id = registry.key().location();
            if (!BuiltInRegistries.REGISTRY.containsKey(id)) Registry.register((Registry) BuiltInRegistries.REGISTRY, id, registry);
            out.add("new registry " + id);
        }
        // Components and blocks come before the items that use them, then the rest in the order they were made.
        Set<ResourceLocation> order = new LinkedHashSet<>(List.of(Registries.DATA_COMPONENT_TYPE.location(),
                Registries.BLOCK.location(), Registries.ITEM.location()));
        BuiltInRegistries.REGISTRY.forEach(r -> order.add(r.key().location()));
        for (ResourceLocation key : order) {
            List<ResourceLocation> ids = new ArrayList<>();
            ModLoader.postEvent(new RegisterEvent(BuiltInRegistries.REGISTRY.get(key), ids));
            ids.forEach(id -> out.add("registered " + key + " " + id));
        }
        ModLoader.postEvent(new ModifyDefaultComponentsEvent());
        List<CustomPacketPayload.Type<?>> payloads = new ArrayList<>();
        ModLoader.postEvent(new RegisterPayloadHandlersEvent(payloads));
        payloads.forEach(type -> out.add("payload " + type.id()));
        setup(new FMLCommonSetupEvent());
        if (client) {
            Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
            ModLoader.postEvent(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
            layers.forEach((layer, def) -> {
                mc.getEntityModels().register(layer, def.get());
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
                mc.getItemColors().register(color, item);
                out.add("item color " + BuiltInRegistries.ITEM.getKey(item.asItem()));
            });
            Map<ResourceLocation, DimensionSpecialEffects> effects = new LinkedHashMap<>();
            ModLoader.postEvent(new RegisterDimensionSpecialEffectsEvent(effects));
            effects.keySet().forEach(id -> out.add("dimension effects " + id));
            List<PreparableReloadListener> reload = new ArrayList<>();
            ModLoader.postEvent(new RegisterClientReloadListenersEvent(reload));
            // A lambda's class name carries its declaring class before "$$Lambda".
            reload.forEach(l -> out.add("reload listener " + l.getClass().getName().split("\\$\\$Lambda")[0]));
            setup(new FMLClientSetupEvent());
            // The client resource reload: every listener reads the mods' assets through the class loader.
            ResourceManager resources = id -> Optional.ofNullable(StandInLoader.class.getClassLoader().getResourceAsStream(
                    "assets/" + id.getNamespace() + "/" + id.getPath())).orElseThrow(() -> new FileNotFoundException(id.toString()));
            for (PreparableReloadListener l : reload) {
                // Only ResourceManagerReloadListener is run here, and any other kind stops
                // loading; the game runs every PreparableReloadListener through its prepare and
                // apply stages.
                if (!(l instanceof ResourceManagerReloadListener simple)) throw new IllegalStateException("Unsupported reload listener " + l);
                simple.onResourceManagerReload(resources);
            }
            if (ModList.get().isLoaded("jei")) out.addAll(StandInJei.load(plugins(classes, JeiPlugin.class, IModPlugin.class)));
            if (ModList.get().isLoaded("jade")) out.addAll(StandInJade.load(plugins(classes, WailaPlugin.class, IWailaPlugin.class)));
        }
        return lines = List.copyOf(out);
    }

    // Listeners run one mod after another on this thread, whereas FML dispatches these setup
    // events to mods in parallel.
    private static void setup(ParallelDispatchEvent event) { ModLoader.postEvent(event); event.runEnqueuedWork(); }

    // Each static @SubscribeEvent method listens on its mod's bus for mod-bus events, on the game bus otherwise.
    private static void subscribe(Class<?> type, String modId, List<String> out) {
        out.add("subscriber " + type.getName());
        Method[] methods = type.getDeclaredMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<?> event = method.getParameterTypes()[0];
            boolean modBus = IModBusEvent.class.isAssignableFrom(event);
            // Without a modid the subscriber belongs to the one mod of its jar.
            ModContainer container = modId.isEmpty() ? (MODS.size() == 1 ? MODS.get(0) : null)
                    : ModList.get().getModContainerById(modId).orElse(null);
            if (modBus && container == null) throw new IllegalStateException("No mod '" + modId + "' for subscriber " + type.getName());
            method.setAccessible(true);
            (modBus ? container.getEventBus() : NeoForge.EVENT_BUS).addListener(annotation.priority(),
                    annotation.receiveCanceled(), (Class) event, e -> reflect(() -> method.invoke(null, e)));
            out.add("listener " + (modBus ? "mod " : "game ") + event.getSimpleName() + " " + type.getSimpleName() + "." + method.getName());
        }
    }

    private interface Reflective {
        Object run() throws ReflectiveOperationException;
    }

    private static Object reflect(Reflective call) {
        try {
            return call.run();
        } catch (ReflectiveOperationException e) {
            // A failure surfaces as the thrown exception itself, unwrapped from
            // InvocationTargetException, rather than being gathered into FML's loading error
            // report.
            throw rethrow(e instanceof InvocationTargetException t ? t.getCause() : e);
        }
    }

    private static <T> List<T> plugins(List<Class<?>> classes, Class<? extends Annotation> marker, Class<T> type) {
        return classes.stream().filter(c -> c.isAnnotationPresent(marker) && type.isAssignableFrom(c))
                .map(c -> (T) reflect(() -> {
                    Constructor<?> ctor = c.getDeclaredConstructor();
                    ctor.setAccessible(true);
                    return ctor.newInstance();
                })).toList();
    }

    // Classes (sorted by name) under every class-path root that holds a mods.toml, loaded without initialising.
    private static List<Class<?>> modClasses() {
        ClassLoader loader = StandInLoader.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                Path root = "jar".equals(url.getProtocol()) ? FileSystems.newFileSystem(Path.of(
                        ((JarURLConnection) url.openConnection()).getJarFileURL().toURI())).getPath("/")
                        : Path.of(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                            .filter(n -> n.endsWith(".class") && !n.endsWith("-info.class"))
                            .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
                }
            }
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) classes.add(Class.forName(name, false, loader));
            return classes;
        } catch (Exception e) { throw rethrow(e); }
    }

    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E { throw (E) t; }
}
