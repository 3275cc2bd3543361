package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        Mixins.addConfiguration(MIXIN_CONFIG);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || LIBRARIES.stream().anyMatch(name::startsWith)) return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    ERRORS.add(t);
                    System.err.println("Mixin failed on " + name + ": " + t);
                    return null;
                }
            }
        });
    }
}
