package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * The stand-in host's Java agent (ModLauncher's part): starts Mixin with the mod's config and hands
 * every class the JVM loads to Mixin's transformer. A mixin that fails to apply is recorded in
 * {@link #ERRORS} and printed, since the JVM ignores a transformer's exceptions.
 */
public class Agent {
    public static final String MIXIN_CONFIG = "zoompack_overrides_forge.mixins.json";
    public static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    private static final List<String> LIBRARIES = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/",
            "com/google/", "org/slf4j/", "io/netty/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "standin/");
    private static final Set<String> SYNTHETICS = new HashSet<>();
    private static Method defineClass;

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        Mixins.addConfiguration(MIXIN_CONFIG);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.createTransformer();
        instrumentation.redefineModule(ClassLoader.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(Agent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Unlike ModLauncher, which transforms only the classes its own class loader
                // loads, this sends every class from a non-bootstrap loader outside these prefixes
                // through Mixin.
                if (loader == null || name == null || LIBRARIES.stream().anyMatch(name::startsWith)) return null;
                try {
                    String className = name.replace('/', '.');
                    byte[] transformed = transformer.transformClassBytes(className, className, bytes);
                    defineSynthetics(transformer, loader, transformed);
                    return transformed;
                } catch (Throwable t) {
                    ERRORS.add(t);
                    System.err.println("Mixin failed on " + name + ": " + t);
                    return null;
                }
            }
        });
    }

    /** Defines the classes Mixin makes of a mixin's anonymous classes (Target$Anonymous$...) that the class refers to, as ModLauncher would on demand. */
    private static void defineSynthetics(IMixinTransformer transformer, ClassLoader loader, byte[] bytes) throws ReflectiveOperationException {
        ClassReader reader = new ClassReader(bytes);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset == 0 || bytes[offset - 1] != 7) continue;
            String name = reader.readUTF8(offset, buffer);
            // SYNTHETICS keeps each name from being defined twice, since a second defineClass for
            // the same name in one loader throws LinkageError.
            if (transformer.getExtensions().getSyntheticClassRegistry().findSyntheticClass(name) != null && SYNTHETICS.add(name)) {
                byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'));
                defineClass.invoke(loader, name.replace('/', '.'), generated, 0, generated.length);
            }
        }
    }
}
