/*
 * Stand-in for a Bukkit server (the host program is not rebuilt here). It loads plug-in jars as a
 * server does (plugin.yml, main class, onEnable) and lets a person drive them from a console:
 *
 *   join NAME [PERMISSION...]    a player joins with those permissions ("op" holds all)
 *   NAME /LABEL ARGS...          the player runs a command
 *   NAME TEXT                    the player chats; shown as "<NAME> message"
 *   damage NAME firework|OTHER   a firework or another player hits the player
 *   /LABEL ARGS...               the console runs a command
 *   stop
 *
 * Usage: java -jar bukkit-stand-in.jar PLUGIN.jar... (plug-in data goes to ./plugins/NAME).
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public class Server {
    /** usage: what the sender is shown when the command returns false, as plugin.yml's default. */
    private record PluginCommand(JavaPlugin plugin, Command command, String usage) {
    }

    private final File folder;
    private final PrintStream out;
    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    /** A server whose plug-ins keep their data under folder/plugins; the console prints to out. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.console = out::println;
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** Loads the plug-in in jar, registers the commands of its plugin.yml and enables it. */
    public void load(File jar) throws Exception {
        PluginClassLoader loader = new PluginClassLoader(jar, new File(folder, "plugins"), getClass().getClassLoader());
        JavaPlugin plugin = loader.newPlugin();
        plugin.getDescription().getCommands().forEach((name, aliases) -> {
            PluginCommand command = new PluginCommand(plugin, new Command(), "/" + name);
            commands.put(name.toLowerCase(), command);
            aliases.forEach(alias -> commands.put(alias.toLowerCase(), command));
        });
        plugin.onEnable();
    }

    /** Runs one console line, then launches the fireworks spawned during it. */
    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1], Set.copyOf(Arrays.asList(words).subList(2, words.length)),
                    new Location(world, 0, 64, 0), out));
            out.println(words[1] + " joined the game");
        } else if (words[0].equals("damage")) {
            Player player = players.get(words[1]);
            Entity damager = words[2].equals("firework") ? new Firework(player.getLocation()) : players.get(words[2]);
            EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, player);
            pluginManager.callEvent(event);
            out.println(words[1] + " hit by " + words[2] + (event.isCancelled() ? ": cancelled, no damage" : ": damaged"));
        } else if (words[0].startsWith("/")) {
            command(console, words);
        } else if (!players.containsKey(words[0])) {
            out.println("No player " + words[0]);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            command(players.get(words[0]), Arrays.copyOfRange(words, 1, words.length));
        } else {
            AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(players.get(words[0]), line.trim().substring(words[0].length()).trim());
            pluginManager.callEvent(chat);
            out.println("<" + words[0] + "> " + chat.getMessage());
        }
        for (Firework firework : world.launch()) {
            out.println(firework);
        }
    }

    /** words: "/LABEL" and the arguments. */
    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + label);
        } else if (!command.plugin().onCommand(sender, command.command(), label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.usage());
        }
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("."), out);
        for (String jar : args) {
            server.load(new File(jar));
        }
        out.println("Done. Console: join NAME [PERMISSION...] | NAME /LABEL ARGS | NAME TEXT | damage NAME firework|OTHER | /LABEL ARGS | stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if (!line.isBlank()) {
                    server.dispatch(line);
                }
            } catch (RuntimeException e) {
                e.printStackTrace(out);
            }
        }
    }
}
