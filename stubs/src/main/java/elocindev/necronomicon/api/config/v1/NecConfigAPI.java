package elocindev.necronomicon.api.config.v1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import elocindev.necronomicon.config.Comment;
import elocindev.necronomicon.config.NecConfig;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for Necronomicon's config API: a config class's static getFile() names a JSON5 file in
 * the game's config folder; registerConfig writes it with the class's defaults when it is absent,
 * reads it over the defaults when present, and puts the result in the class's @NecConfig field.
 */
public class NecConfigAPI {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static String getFile(String name) {
        return Path.of("config", name).toString();
    }

    public static void registerConfig(Class<?> configClass) {
        try {
            Path file = Path.of((String) configClass.getMethod("getFile").invoke(null));
            Object config = configClass.getDeclaredConstructor().newInstance();
            if (Files.exists(file)) {
                JsonReader reader = new JsonReader(new StringReader(Files.readString(file)));
                reader.setStrictness(Strictness.LENIENT);
                read(config, JsonParser.parseReader(reader).getAsJsonObject());
            } else {
                Files.createDirectories(file.toAbsolutePath().getParent());
                StringBuilder out = new StringBuilder();
                write(config, out, "");
                Files.writeString(file, out.append('\n'));
            }
            for (Field field : configClass.getDeclaredFields())
                if (field.isAnnotationPresent(NecConfig.class)) field.set(null, config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't register config " + configClass, e);
        }
    }

    /** A member class (not a record) is a section of its own; anything else is a value. */
    private static boolean isSection(Field field) {
        return field.getType().getDeclaringClass() != null && !field.getType().isRecord() && !field.getType().isEnum();
    }

    private static boolean isEntry(Field field) {
        return !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic();
    }

    private static void read(Object section, JsonObject json) throws IllegalAccessException {
        for (Field field : section.getClass().getFields()) {
            if (!isEntry(field) || !json.has(field.getName())) continue;
            JsonElement value = json.get(field.getName());
            if (isSection(field)) read(field.get(section), value.getAsJsonObject());
            else field.set(section, GSON.fromJson(value, field.getGenericType()));
        }
    }

    private static void write(Object section, StringBuilder out, String indent) throws IllegalAccessException {
        out.append("{\n");
        boolean first = true;
        for (Field field : section.getClass().getFields()) {
            if (!isEntry(field)) continue;
            if (!first) out.append(",\n");
            first = false;
            Comment comment = field.getAnnotation(Comment.class);
            if (comment != null) out.append(indent).append("  // ").append(comment.value()).append('\n');
            out.append(indent).append("  ").append(GSON.toJson(field.getName())).append(": ");
            if (isSection(field)) write(field.get(section), out, indent + "  ");
            else out.append(GSON.toJson(GSON.toJsonTree(field.get(section), field.getGenericType())).replace("\n", "\n  " + indent));
        }
        out.append('\n').append(indent).append('}');
    }
}
