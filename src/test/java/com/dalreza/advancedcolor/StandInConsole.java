package com.dalreza.advancedcolor;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;

/**
 * The built plug-in jar in the stand-in server, run in a folder of its own, driven through the
 * server's console lines; each call returns what the console printed meanwhile.
 */
class StandInConsole {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Path folder;
    private Server server;

    StandInConsole(Path folder) {
        this.folder = folder;
    }

    Path config() {
        return folder.resolve("plugins/AdvancedColor/config.yml");
    }

    StandInConsole lang(String lang) throws IOException {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "lang: " + lang + "\n");
        return this;
    }

    /** Starts the server with the update check sent to a closed localhost port. */
    String start() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        return start("http://127.0.0.1:" + port + "/?resource=");
    }

    String start(String updateUrl) throws Exception {
        System.setProperty("spigot.updater.url", updateUrl);
        server = new Server(folder.toFile(), new PrintStream(printed, true, UTF_8));
        server.load(new File(System.getProperty("plugin.jar")));
        return printed();
    }

    String run(String line) {
        server.dispatch(line);
        return printed();
    }

    private String printed() {
        String text = printed.toString(UTF_8);
        printed.reset();
        return text;
    }
}
