package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's YAML file configuration: nested sections held as maps, read and
 * written through SnakeYAML, looked up by dotted path with a fallback to the defaults.
 */
public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public final class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public Options options() {
        return new Options();
    }

    public void addDefault(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = defaults;
        for (int i = 0; i < keys.length - 1; i++) {
            section = asSection(section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>()));
        }
        section.put(keys[keys.length - 1], value);
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public void load(File file) throws IOException {
        Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
        if (loaded != null) {
            values.putAll(loaded);
        }
    }

    /**
     * Bukkit's save first creates any missing parent folders of the file; this stub does not, so
     * it fails where they are absent.
     */
    public void save(File file) throws IOException {
        if (copyDefaults) {
            copy(defaults, values);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) {
            if (!(section instanceof Map)) {
                return null;
            }
            section = ((Map<?, ?>) section).get(key);
        }
        return section;
    }

    /** Adds each default that the values lack; a value already held stays. */
    private static void copy(Map<String, Object> from, Map<String, Object> into) {
        from.forEach((key, value) -> {
            if (!(value instanceof Map)) {
                into.putIfAbsent(key, value);
            } else if (into.computeIfAbsent(key, k -> new LinkedHashMap<>()) instanceof Map) {
                copy(asSection(value), asSection(into.get(key)));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asSection(Object value) {
        return (Map<String, Object>) value;
    }
}
