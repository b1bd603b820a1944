// Stand-in host code: loads the mod as FML does and runs an integrated server and client in one process.
package host;

import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.items.wrapper.PlayerInvWrapper;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * The stand-in game: {@link #boot()} loads the mod once per process; {@link #newWorld()} makes a fresh empty world with
 * a server and a client player; {@link #tick()} runs one game tick: client, then server, then the server's changes
 * sent to the client.
 */
public final class Host {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static IEventBus modBus;
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static final Queue<Runnable> SERVER_TASKS = new ArrayDeque<>();
    private static final Queue<Runnable> CLIENT_TASKS = new ArrayDeque<>();
    private static final Connection CONNECTION = new Connection();
    private static ServerLevel serverLevel;
    private static ServerPlayer serverPlayer;

    private Host() {
    }

    /** Loads every mod found through META-INF/neoforge.mods.toml, as FML does; only the first call does anything. */
    public static synchronized void boot() {
        if (modBus != null) return;
        Stream.of(Blocks.AIR, Items.AIR, SoundEvents.ANVIL_PLACE, ParticleTypes.SMOKE, EntityType.PLAYER).count();
        new Minecraft();
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        try {
            for (URL toml : Collections.list(Host.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                loadMods(toml);
            }
        } catch (IOException | ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
        for (MappedRegistry<?> registry : BuiltInRegistries.ALL) {
            modBus.post(new net.neoforged.neoforge.registries.RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterParticleProvidersEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
        capabilities.registerEntity(Capabilities.ItemHandler.ENTITY, EntityType.PLAYER, (player, ctx) -> new PlayerInvWrapper(player.getInventory()));
        modBus.post(capabilities);
        newWorld();
    }

    private static void loadMods(URL toml) throws IOException, ReflectiveOperationException, java.net.URISyntaxException {
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = MOD_ID.matcher(text);
        if (!m.find()) return;
        String modId = m.group(1);
        MOD_IDS.add(modId);
        // Unlike FML, which also reads mod jars, this works only with a directory on the class
        // path. The mod root is the folder above META-INF.
        if (!"file".equals(toml.getProtocol())) throw new IllegalStateException("Mods are loaded from class folders only: " + toml);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
            }
        }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            // Only a public constructor taking just the mod bus is used; NeoForge also accepts
            // constructors that take the mod container or the side.
            if (mod != null && mod.value().equals(modId)) c.getConstructor(IEventBus.class).newInstance(modBus);
        }
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(EventBusSubscriber.class)) subscribe(c);
        }
    }

    /** Adds each static @SubscribeEvent method: mod-bus events to the mod bus, the rest to the game bus. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> c) {
        for (Method method : c.getDeclaredMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<? extends Event> type = (Class<? extends Event>) method.getParameterTypes()[0];
            // The bus follows the event type, and the annotation's settings, such as its side and
            // mod id, are not read; NeoForge honours them.
            IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            bus.addListener(sub.priority(), sub.receiveCanceled(), (Class<Event>) type, event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
            });
        }
    }

    /** A fresh empty world: a server level with its player and a client level with the same player, no blocks. */
    public static void newWorld() {
        SERVER_TASKS.clear();
        CLIENT_TASKS.clear();
        KeyMapping.releaseAll();
        Minecraft mc = Minecraft.getInstance();
        serverLevel = new ServerLevel();
        serverPlayer = new ServerPlayer(serverLevel);
        ClientLevel clientLevel = new ClientLevel();
        LocalPlayer localPlayer = new LocalPlayer(clientLevel);
        localPlayer.setId(serverPlayer.getId());
        localPlayer.setUUID(serverPlayer.getUUID());
        serverLevel.addFreshEntity(serverPlayer);
        clientLevel.addFreshEntity(localPlayer);
        mc.level = clientLevel;
        mc.player = localPlayer;
        mc.screen = null;
        mc.getSoundManager().stop();
        mc.particleEngine.clearParticles();
    }

    public static List<String> modIds() { return MOD_IDS; }

    public static ServerLevel server() { return serverLevel; }

    public static ServerPlayer serverPlayer() { return serverPlayer; }

    public static Minecraft client() { return Minecraft.getInstance(); }

    /** The client's copy of a server entity, or null before the sync has made it. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T clientCopy(T serverEntity) {
        return (T) client().level.getEntity(serverEntity.getId());
    }

    /** Runs ticks of the whole game. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    /**
     * Client and server run in turn on this one thread, whereas the real game gives the integrated
     * server its own thread.
     */
    public static void tick() {
        Minecraft mc = client();
        runTasks(CLIENT_TASKS);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        mc.level.tickEntities();
        mc.particleEngine.tick();
        mc.getSoundManager().tick(false);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        LocalPlayer local = mc.player;
        // The server player takes the client's position, rotation, sneaking and hotbar slot
        // directly, in place of movement and action packets.
        serverPlayer.setPos(local.getX(), local.getY(), local.getZ());
        serverPlayer.setYRot(local.getYRot());
        serverPlayer.setXRot(local.getXRot());
        serverPlayer.setShiftKeyDown(local.isShiftKeyDown());
        serverPlayer.getInventory().selected = local.getInventory().selected;
        runTasks(SERVER_TASKS);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre());
        serverLevel.tickEntities();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        sync();
    }

    private static void runTasks(Queue<Runnable> tasks) {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
    }

    /** What a connection sends each tick: blocks, block entities, entities, riders, removals, inventory and menu. */
    private static void sync() {
        ClientLevel level = client().level;
        List<BlockEntity> known = List.copyOf(level.blockEntitiesForRendering());
        serverLevel.copyBlocksTo(level);
        for (BlockEntity be : serverLevel.blockEntitiesForRendering()) {
            BlockEntity copy = level.getBlockEntity(be.getBlockPos());
            // As a chunk send does, a new block entity gets the server's update tag once.
            if (copy != null && !known.contains(copy)) {
                copy.handleUpdateTag(be.getUpdateTag(HolderLookup.Provider.EMPTY), HolderLookup.Provider.EMPTY);
            }
        }
        for (Entity e : serverLevel.getAllEntities()) {
            Entity copy = level.getEntity(e.getId());
            boolean fresh = copy == null;
            if (fresh) {
                copy = e.getType().create(level);
                copy.setId(e.getId());
                copy.setUUID(e.getUUID());
                copy.moveTo(e.getX(), e.getY(), e.getZ(), e.getYRot(), e.getXRot());
                level.addFreshEntity(copy);
            }
            e.getEntityData().sendChangesTo(copy.getEntityData(), fresh);
            if (e != serverPlayer) {
                copy.setPos(e.getX(), e.getY(), e.getZ());
                copy.setYRot(e.getYRot());
                copy.setXRot(e.getXRot());
                if (e instanceof LivingEntity living) {
                    copy.setYHeadRot(living.getYHeadRot());
                    copy.setYBodyRot(living.yBodyRot);
                }
            }
        }
        for (Entity e : serverLevel.getAllEntities()) {
            Entity copy = level.getEntity(e.getId());
            Entity vehicle = e.getVehicle() == null ? null : level.getEntity(e.getVehicle().getId());
            if (copy.getVehicle() != vehicle) {
                copy.stopRiding();
                if (vehicle != null) copy.startRiding(vehicle, true);
            }
        }
        for (Entity copy : List.copyOf(level.getAllEntities())) {
            Entity original = serverLevel.getEntity(copy.getId());
            if ((original == null || original.isRemoved()) && copy != client().player) copy.discard();
        }
        level.getAllEntities().removeIf(Entity::isRemoved);
        Player local = client().player;
        for (int i = 0; i < local.getInventory().getContainerSize(); i++) {
            // The whole inventory is copied every tick, whereas the game sends only changed slots.
            local.getInventory().setItem(i, serverPlayer.getInventory().getItem(i).copy());
        }
        AbstractContainerMenu open = serverPlayer.containerMenu;
        if (open != null && local.containerMenu != null && local.containerMenu.containerId == open.containerId) {
            for (int i = 0; i < open.slots.size(); i++) local.containerMenu.getSlot(i).set(open.getSlot(i).getItem().copy());
        }
    }

    /** Queues an action of the client's player for the server's next tick. */
    public static void toServer(Consumer<ServerPlayer> action) {
        SERVER_TASKS.add(() -> action.accept(serverPlayer));
    }

    /** Sends a payload through its registered codec and runs the receiving side's handler. */
    public static void deliver(CustomPacketPayload payload, boolean toClient) {
        PayloadRegistrar.Registration<CustomPacketPayload> reg =
                (PayloadRegistrar.Registration<CustomPacketPayload>) PayloadRegistrar.REGISTERED.get(payload.type().id());
        if (reg == null) {
            throw new IllegalStateException("No payload " + payload.type().id());
        }
        Player receiver = toClient ? client().player : serverPlayer;
        Queue<Runnable> work = toClient ? CLIENT_TASKS : SERVER_TASKS;
        // The handler runs inside the sending call, after an encode and decode, instead of on the
        // receiving side after a network trip. Its enqueued work waits for that side's next tick.
        reg.handler().handle(reg.roundTrip(payload), new IPayloadContext() {
            @Override
            public Player player() { return receiver; }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                CompletableFuture<Void> future = new CompletableFuture<>();
                work.add(() -> {
                    try {
                        task.run();
                        future.complete(null);
                    } catch (RuntimeException e) {
                        future.completeExceptionally(e);
                    }
                });
                return future;
            }

            @Override
            public Connection connection() { return CONNECTION; }
        });
    }

    /** Opens the client's copy of a menu the server opened, and its screen. */
    public static <T extends AbstractContainerMenu> void openClientMenu(MenuType<T> type, int id, Component title, RegistryFriendlyByteBuf data) {
        Minecraft mc = client();
        T menu = type.create(id, mc.player.getInventory(), data);
        mc.player.containerMenu = menu;
        MenuScreens.getScreenFactory(type).ifPresent(factory -> mc.setScreen(factory.create(menu, mc.player.getInventory(), title)));
    }

    /** The connection's state: closed with a reason after a handler failed. */
    public static Connection connection() { return CONNECTION; }
}
