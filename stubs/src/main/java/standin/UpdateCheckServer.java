/*
 * Stand-in for the public resource-update service that SpigotUpdater asks (not reachable here).
 * An HTTP server on localhost: a GET whose query holds resource=N answers with the latest
 * version of N, read from a file of id=version lines on each request; an id the file doesn't
 * list gets 404.
 *
 * Usage: java -cp bukkit-stand-in.jar standin.UpdateCheckServer PORT VERSIONS-FILE
 */
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

public class UpdateCheckServer {
    private static final Pattern RESOURCE = Pattern.compile("resource=(\\w+)");

    /** Starts serving on the localhost port (0: a free one); getAddress() tells which. */
    public static HttpServer start(int port, Path versions) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Properties latest = new Properties();
            try (Reader reader = Files.newBufferedReader(versions)) {
                latest.load(reader);
            }
            Matcher resource = RESOURCE.matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            String version = resource.find() ? latest.getProperty(resource.group(1)) : null;
            byte[] body = (version != null ? version : "no such resource").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version != null ? 200 : 404, body.length);
            try (OutputStream response = exchange.getResponseBody()) {
                response.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Update-check stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }
}
