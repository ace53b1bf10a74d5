// Stand-in for the Bukkit server API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    // Known while the subclass's fields are being set, as the server loads the plug-in with it.
    private final PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
    private FileConfiguration config;

    public void onEnable() {
    }

    /** Runs a command that plugin.yml declares; label is the name or alias as it was typed. */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public PluginDescriptionFile getDescription() {
        return loader.description;
    }

    public File getDataFolder() {
        return loader.dataFolder;
    }

    /** config.yml in the data folder, over the defaults in the jar's config.yml. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(new File(loader.dataFolder, "config.yml"), loader.findResource("config.yml"));
    }

    public void saveConfig() {
        getConfig().save(new File(loader.dataFolder, "config.yml"));
    }
}
