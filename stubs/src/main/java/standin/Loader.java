package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import com.mojang.brigadier.CommandDispatcher;
import io.sedu.mc.parties.events.PlayerEvents;
import net.blay09.mods.hardcorerevival.HardcoreRevival;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

/**
 * The stand-in host's mod loader, doing Forge's part: finds the mod (the folder or jar holding
 * META-INF/mods.toml), constructs its @Mod class, registers its @Mod.EventBusSubscriber classes on
 * the bus each names, and posts what Forge posts at load and at server start. Boots once per JVM.
 */
public class Loader {
    private static final String MOD = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER = Type.getDescriptor(Mod.EventBusSubscriber.class);
    /** The commands registered at server start. */
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    public static MinecraftServer server;
    public static Minecraft client;
    public static RegisterShadersEvent shaders;
    private static boolean booted;

    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        // What the other mods register when they load: DotCoin's copper coin (the economy's default
        // currency), Hardcore Revival's data and the Parties mod's event handlers.
        ForgeRegistries.ITEMS.register(new ResourceLocation("dotcoinmod", "copper_coin"), new Item(new Item.Properties()));
        HardcoreRevival.initialize();
        MinecraftForge.EVENT_BUS.register(PlayerEvents.class);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> mods = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        scan(mods, subscribers);
        for (Class<?> mod : mods) mod.getDeclaredConstructor().newInstance();
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(sub.value()).contains(Dist.CLIENT))
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        // Registries are filled in alphabetical order of their names, so attributes come before the effects that use them.
        ForgeRegistry.keys().stream().sorted(Comparator.comparing(ResourceKey::m_135782_)).forEach(key -> modBus.post(new RegisterEvent(key)));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new FMLCommonSetupEvent());
        client = new Minecraft();
        client.f_91073_ = new ClientLevel();
        client.f_91074_ = new LocalPlayer();
        shaders = new RegisterShadersEvent(location -> Optional.ofNullable(ClassLoader.getSystemResource("assets/" + location.m_135827_() + "/" + location.m_135815_())).map(url -> new Resource()));
        modBus.post(shaders);
        // Commands and server start are posted here, straight after client setup inside boot; in
        // Forge they come only when a world is opened.
        server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    /** Reads the annotations of every class of the mod, without loading them (mixin classes must never be loaded). */
    private static void scan(List<Class<?>> mods, List<Class<?>> subscribers) throws Exception {
        URL modsToml = ClassLoader.getSystemResource("META-INF/mods.toml");
        URI uri = modsToml.toURI();
        Path root = uri.getScheme().equals("jar")
                ? FileSystems.newFileSystem(URI.create(uri.toString().substring(0, uri.toString().indexOf("!/"))), Map.of()).getPath("/")
                : Path.of(uri).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                try (InputStream in = Files.newInputStream(file)) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                if (node.visibleAnnotations == null) continue;
                for (AnnotationNode annotation : node.visibleAnnotations) {
                    if (annotation.desc.equals(MOD)) mods.add(Class.forName(node.name.replace('/', '.')));
                    if (annotation.desc.equals(SUBSCRIBER)) subscribers.add(Class.forName(node.name.replace('/', '.')));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the mod at " + root, e);
        }
    }
}
