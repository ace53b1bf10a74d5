// Stand-in for the Bukkit server API: a player who joined at the console; what the player
// receives is printed as "[to NAME] ...".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;

    /** Holds the given permissions only; "op" holds every permission. */
    public Player(String name, Set<String> permissions, Location location, PrintStream out) {
        super(location);
        this.name = name;
        this.permissions = permissions;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains("op") || permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        out.println("[to " + name + "] " + message);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /** Prints the component as the server sends it to the client, as JSON. */
        public void sendMessage(BaseComponent component) {
            Player.this.sendMessage(ComponentSerializer.toString(component));
        }
    }
}
