/*
 * Boots the mod once for the whole class, then checks what start-up produced under the mod id. It
 * checks the config file with its defaults, the attributes, and one effect per skill. The mixin
 * check reads the mixin config JSON and resolves each mixin's targets from its class file with
 * ASM. It then loads each target and looks for MixinMerged annotations that name the mixin. The
 * ids helper keeps only keys in the mod's namespace, so registrations from other mods are not
 * counted.
 */
package com.weltelio.zoompack_overrides_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import standin.Agent;

/** Booting the mod through the stand-in host: config, registrations, and every mixin applied. */
class BootTest {
    @BeforeAll
    static void boot() {
        TestWorld.boot();
    }

    @Test
    void writesTheConfigWithItsDefaults() throws Exception {
        String written = Files.readString(TestWorld.CONFIG);
        // Checks the raw JSON text, so the default currency and the end dimension's multiplier
        // must be written to the file and not only held in memory.
        assertTrue(written.contains("\"currency\": \"dotcoinmod:copper_coin\""), written);
        assertTrue(written.contains("\"minecraft:the_end\": 13.0"), written);
        // The default pmmo skill list has 26 entries.
        assertEquals(26, ZoompackOverrides.CONFIG.pmmo.skills.size());
    }

    @Test
    void registersTheAttributesAndOneEffectPerSkill() {
        Set<String> attributes = ids(ForgeRegistries.ATTRIBUTES.getValues().stream().map(ForgeRegistries.ATTRIBUTES::getKey).toList());
        Set<String> effects = ids(ForgeRegistries.MOB_EFFECTS.getValues().stream().map(ForgeRegistries.MOB_EFFECTS::getKey).toList());
        List<String> skills = ZoompackOverrides.CONFIG.pmmo.skills;
        assertTrue(attributes.containsAll(List.of("fisherman_luck", "lure_speed", "unarmed_damage")), attributes.toString());
        // Three fixed attributes plus one xp multiplier per skill: with 26 skills that is 29, and
        // any extra attribute in the namespace fails the test.
        assertEquals(3 + skills.size(), attributes.size());
        assertEquals(skills.size(), effects.size());
        for (String skill : skills) {
            assertTrue(attributes.contains(skill + "_xp_multiplier"), skill);
            assertTrue(effects.contains(skill + "_xp_multiplier"), skill);
        }
    }

    @Test
    void everyMixinTargetLoadsWithItsMixinsApplied() throws Exception {
        JsonObject config;
        try (InputStream in = ClassLoader.getSystemResourceAsStream(Agent.MIXIN_CONFIG)) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = config.get("package").getAsString();
        List<String> mixins = new ArrayList<>();
        config.getAsJsonArray("mixins").forEach(m -> mixins.add(pkg + "." + m.getAsString()));
        // Client mixins are checked the same way as common ones; both lists are prefixed with the
        // config's package.
        config.getAsJsonArray("client").forEach(m -> mixins.add(pkg + "." + m.getAsString()));
        for (String mixin : mixins) {
            List<String> targets = targets(mixin);
            assertFalse(targets.isEmpty(), mixin);
            for (String target : targets) {
                // Loading the target applies its mixins, and each merged method carries
                // MixinMerged naming its mixin, so the set shows which mixins reached this target.
                Set<String> applied = Arrays.stream(Class.forName(target).getDeclaredMethods()).map(m -> m.getAnnotation(MixinMerged.class))
                        .filter(Objects::nonNull).map(MixinMerged::mixin).collect(Collectors.toSet());
                // Agent.ERRORS is included in the message so that a failure shows what was
                // recorded there.
                assertTrue(applied.contains(mixin), mixin + " not applied to " + target + " " + Agent.ERRORS);
            }
        }
        // After every target has loaded, Agent.ERRORS must still be empty.
        assertEquals(List.of(), Agent.ERRORS);
    }

    private static Set<String> ids(List<ResourceLocation> keys) {
        // Returns bare paths such as lure_speed, so names are compared without the namespace.
        return keys.stream().filter(k -> k.m_135827_().equals(ZoompackOverrides.MODID)).map(ResourceLocation::m_135815_).collect(Collectors.toSet());
    }

    /** The @Mixin's targets, read from the class file: a mixin class is never loaded directly. A merged method names its mixin. */
    private static List<String> targets(String mixin) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = ClassLoader.getSystemResourceAsStream(mixin.replace('.', '/') + ".class")) {
            // SKIP_CODE parses annotations and signatures without reading method bodies.
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<String> targets = new ArrayList<>();
        // Only invisibleAnnotations, the class-retained ones, are searched for @Mixin.
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
            // ASM keeps annotation values as a flat list of name, value, name, value, so i steps
            // by two and i + 1 is the value.
            for (int i = 0; i < annotation.values.size(); i += 2) {
                Object value = annotation.values.get(i + 1);
                // value holds class literals as ASM Types, while targets holds internal names with
                // slashes, which are turned into dotted names for Class.forName.
                if (annotation.values.get(i).equals("value")) ((List<?>) value).forEach(t -> targets.add(((Type) t).getClassName()));
                if (annotation.values.get(i).equals("targets")) ((List<?>) value).forEach(t -> targets.add(((String) t).replace('/', '.')));
            }
        }
        return targets;
    }
}
