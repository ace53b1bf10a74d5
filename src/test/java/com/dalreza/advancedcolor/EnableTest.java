/*
 * Each test enables the built plug-in in a StandInConsole over its own subfolder of the temporary
 * folder, then checks what the console printed. The banner's language comes from lang in
 * config.yml, which is written before start. The update notice depends on how the update-check
 * address answers: a closed port, a local service reading versions.properties, or that service
 * once stopped.
 */
package com.dalreza.advancedcolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateCheckServer;

/** Enabling the plug-in as a server operator sees it: the banner, config.yml and the update notice. */
class EnableTest {
    @TempDir
    Path folder;

    @Test
    void bannerFollowsTheConfiguredLang() throws Exception {
        String es = new StandInConsole(folder.resolve("es")).lang("es").start();
        assertTrue(es.contains("§8[]=====[§7Enabling AdvancedColor§8]=====[]"), es);
        assertTrue(es.contains("§9Nombre: §7AdvancedColor") && es.contains("§9Version: §71.0"), es);

        String en = new StandInConsole(folder.resolve("en")).lang("en").start();
        assertTrue(en.contains("§9Name: §7AdvancedColor") && en.contains("§9Version: §71.0"), en);

        // With a lang other than es or en, the start prints nothing at all, not even the update
        // notice.
        assertEquals("", new StandInConsole(folder.resolve("fr")).lang("fr").start());
    }

    @Test
    void configIsWrittenFromTheDefaultsOnlyOnTheFirstStart() throws Exception {
        // No config.yml exists yet, so the defaults are written and give the Spanish banner.
        StandInConsole first = new StandInConsole(folder);
        assertTrue(first.start().contains("Nombre"));
        assertEquals("lang: es\n", Files.readString(first.config()));

        // The second start on the same folder reads the edited file and leaves it as it was.
        Files.writeString(first.config(), "lang: en\n");
        assertTrue(new StandInConsole(folder).start().contains("Name"));
        assertEquals("lang: en\n", Files.readString(first.config()));
    }

    @Test
    void updateNoticeTellsWhatTheCheckFound() throws Exception {
        Path versions = folder.resolve("versions.properties");
        HttpServer service = UpdateCheckServer.start(0, versions);
        String url = "http://127.0.0.1:" + service.getAddress().getPort() + "/legacy/update.php?resource=";

        // Resource 77602 is listed at 2.0, which differs from the plug-in's 1.0, so the notice
        // names 2.0 and the resource page.
        Files.writeString(versions, "77602=2.0\n");
        String newer = new StandInConsole(folder.resolve("newer")).lang("en").start(url);
        assertTrue(newer.contains("§cAn update was found (2.0)\n§8| §cDownload at: https://www.spigotmc.org/resources/77602"), newer);

        Files.writeString(versions, "77602=1.0\n");
        assertTrue(new StandInConsole(folder.resolve("same")).lang("es").start(url).contains("§aVersion Actualizada."));

        // Only resource 1 is listed, and the notice says the version could not be checked. Even
        // so, config.yml is still written and firework hits are still cancelled.
        Files.writeString(versions, "1=1.0\n");
        StandInConsole unlisted = new StandInConsole(folder.resolve("unlisted"));
        assertTrue(unlisted.start(url).contains("§cNo se pudo checkear la version."));
        assertTrue(Files.exists(unlisted.config()));
        unlisted.run("join steve");
        assertTrue(unlisted.run("damage steve firework").contains("cancelled"));

        // Once the service is stopped, the check gives the English failure notice.
        service.stop(0);
        assertTrue(new StandInConsole(folder.resolve("stopped")).lang("en").start(url).contains("§cCould't check version."));
    }
}
