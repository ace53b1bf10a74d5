// Stand-in for the Bukkit server API: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * No field is checked here: a missing version reads as "null", where Bukkit rejects the file.
 */
public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream stream) {
        yaml = new Yaml().load(stream);
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    /** Each command's name and the aliases that plugin.yml gives it. */
    @SuppressWarnings("unchecked")
    public Map<String, List<String>> getCommands() {
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
        Map<String, List<String>> aliases = new LinkedHashMap<>();
        commands.forEach((name, properties) -> aliases.put(name, (List<String>) properties.getOrDefault("aliases", List.of())));
        return aliases;
    }
}
