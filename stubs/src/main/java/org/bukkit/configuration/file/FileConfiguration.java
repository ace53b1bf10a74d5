// Stand-in for the Bukkit server API: a YAML settings file over a set of defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private final Options options = new Options();
    private boolean copyDefaults;

    /** Reads file, if it exists, and the defaults, if there are any. */
    public FileConfiguration(File file, URL defaults) {
        try {
            this.values = file.exists() ? read(file.toURI().toURL()) : new LinkedHashMap<>();
            this.defaults = defaults != null ? read(defaults) : Map.of();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            Map<String, Object> map = new Yaml().load(in);
            return map != null ? map : new LinkedHashMap<>();
        }
    }

    /** The value at path, else its default, else null. */
    public String getString(String path) {
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value != null ? value.toString() : null;
    }

    public Options options() {
        return options;
    }

    /** Writes the values, and the defaults too once copyDefaults(true) was set. */
    public void save(File file) {
        Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
        saved.putAll(values);
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml(style).dump(saved));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
