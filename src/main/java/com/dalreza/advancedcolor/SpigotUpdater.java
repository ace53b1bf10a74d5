package com.dalreza.advancedcolor;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the resource-update service for the latest version of one resource. The service's address
 * is the system property spigot.updater.url, followed by the resource id.
 */
public class SpigotUpdater {
    private final JavaPlugin plugin;
    private final int resourceId;
    private String latestVersion;

    public SpigotUpdater(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Reads the latest version, keeps it, and returns true when it differs from the plugin's own.
     * Throws when the service doesn't answer within five seconds or answers with an error status.
     */
    public boolean checkForUpdates() throws IOException {
        String address = System.getProperty("spigot.updater.url", "https://api.spigotmc.org/legacy/update.php?resource=");
        URLConnection connection = URI.create(address + resourceId).toURL().openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            latestVersion = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        return !latestVersion.equals(plugin.getDescription().getVersion());
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getResourceURL() {
        return "https://www.spigotmc.org/resources/" + resourceId;
    }
}
