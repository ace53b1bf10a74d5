// Stand-in for the Bukkit server API: the class loader over one plug-in jar, which tells the
// plug-in being built its plugin.yml and data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

public class PluginClassLoader extends URLClassLoader {
    final PluginDescriptionFile description;
    final File dataFolder;

    /** Reads plugin.yml from the jar; the data folder is pluginsFolder/NAME. */
    public PluginClassLoader(File jar, File pluginsFolder, ClassLoader parent) throws IOException {
        super(new URL[] {jar.toURI().toURL()}, parent);
        try (InputStream yaml = findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(yaml);
        }
        dataFolder = new File(pluginsFolder, description.getName());
    }

    /** Builds the plug-in's main class. */
    public JavaPlugin newPlugin() throws ReflectiveOperationException {
        return (JavaPlugin) loadClass(description.getMain()).getDeclaredConstructor().newInstance();
    }
}
