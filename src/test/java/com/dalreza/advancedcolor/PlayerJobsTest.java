package com.dalreza.advancedcolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What players do with the plug-in, typed on the stand-in server's console. */
class PlayerJobsTest {
    /**
     * This prefix comes before every message the plug-in sends a player.
     */
    private static final String TAG = "§8[§aAdvancedColor§8] §7» ";

    @TempDir
    Path folder;
    StandInConsole server;

    @BeforeEach
    void start() throws Exception {
        server = new StandInConsole(folder);
        server.start();
    }

    /** The firework lines of one command, checked for colour; returns how many there were. */
    private static int fireworks(String printed, String rgb) {
        // Keeps only the firework lines. The first must be the detonated one and the rest
        // launched, all with the same single colour.
        String[] lines = printed.lines().filter(line -> line.startsWith("firework at ")).toArray(String[]::new);
        for (int i = 0; i < lines.length; i++) {
            assertEquals("firework at world (0.0, 64.0, 0.0), power 0, effects [colours [" + rgb + "] flicker true], "
                    + (i == 0 ? "detonated" : "launched"), lines[i]);
        }
        return lines.length;
    }

    @Test
    void menuShowsAButtonForEachHeldPermissionThreeToARow() throws Exception {
        server.run("join steve adc.use adc.darkblue adc.red adc.white adc.bold");
        // The menu is one JSON component in which newlines appear as backslash-n, and the row
        // count below splits on that before each "» ".
        String menu = server.run("steve /color");
        assertTrue(menu.startsWith("[to steve] {\"extra\":[{\"text\":\"\\n\"}"), menu);
        assertTrue(menu.contains("{\"bold\":true,\"color\":\"red\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/color c\"},\"text\":\" [Rojo] \"}"), menu);
        assertTrue(menu.contains("[Azul oscuro]") && menu.contains("[Blanco]") && menu.contains("\"value\":\"/color l\"},\"text\":\" [Negrita] \""), menu);
        // There is no button for colours or styles whose permission steve lacks.
        assertFalse(menu.contains("[Verde oscuro]") || menu.contains("[Italica]") || menu.contains("[Limpiar todo]"), menu);
        // The header row, and the row after the third button.
        assertEquals(3, menu.split("\\\\n» ").length, menu);
        // Aliases reach the same command, whatever their letter case.
        assertTrue(server.run("steve /colors").contains("[Rojo]"));
        assertTrue(server.run("steve /ADC").contains("[Rojo]"));

        StandInConsole english = new StandInConsole(folder.resolve("en")).lang("en");
        english.start();
        english.run("join alex adc.use adc.red adc.reset");
        String menuEn = english.run("alex /color");
        assertTrue(menuEn.contains("\" [Red] \"") && menuEn.contains("\"value\":\"/color clear\"},\"text\":\" [Clear all] \""), menuEn);
    }

    @Test
    void colourIsStoredAndFireworksOfItGoOff() {
        server.run("join steve adc.use adc.red");
        // With adc.red, code c gives 11 fireworks in RGB(255,85,85) and stores §c before chat.
        assertEquals(11, fireworks(server.run("steve /color c"), "RGB(255,85,85)"));
        assertEquals("<steve> §chi\n", server.run("steve hi"));
    }

    @Test
    void stylesAreAddedToTheStoredCodes() {
        // op holds every permission, so each style code is allowed.
        server.run("join steve op");
        server.run("steve /color l");
        server.run("steve /color o");
        // Adding a style prints nothing and spawns no fireworks.
        assertEquals("", server.run("steve /color n"));
        assertEquals("<steve> §l§o§nhi\n", server.run("steve hi"));
    }

    @Test
    void clearRemovesTheCodesWithWhiteFireworks() {
        server.run("join steve adc.use adc.red adc.clear");
        server.run("steve /color c");
        // Clearing spawns the same 11 fireworks in white and leaves chat without codes.
        assertEquals(11, fireworks(server.run("steve /color clear"), "RGB(255,255,255)"));
        assertEquals("<steve> hi\n", server.run("steve hi"));
    }

    @Test
    void reloadReadsConfigAgainForAdminsOnly() throws Exception {
        server.run("join admin adc.use adc.use.admin");
        server.run("join steve adc.use");
        assertEquals("[to steve] " + TAG + "§cNo tienes permisos necesarios para ejecutar este comando.\n", server.run("steve /color reload"));

        // The reload reads config.yml again from disk, so its reply and later denials follow the
        // new lang, and recarga works like reload.
        Files.writeString(server.config(), "lang: en\n");
        assertEquals("[to admin] " + TAG + "§aConfiguration successfully reloaded.\n", server.run("admin /color reload"));
        assertEquals("[to steve] " + TAG + "§cYou don't have the necessary permissions to execute this command.\n", server.run("steve /color recarga"));
        Files.writeString(server.config(), "lang: es\n");
        assertEquals("[to admin] " + TAG + "§aConfiguracion recargada correctamente.\n", server.run("admin /color recarga"));
    }

    @Test
    void playerWithoutUseIsDeniedAndChangesNothing() {
        // Without adc.use the colour permission does not help, and the denial changes nothing.
        server.run("join steve adc.red");
        assertEquals("[to steve] " + TAG + "§cNo tienes permisos necesarios para ejecutar este comando.\n", server.run("steve /color c"));
        assertEquals("<steve> hi\n", server.run("steve hi"));
    }

    @Test
    void chatGetsTheStoredCodesTranslatedBeforeIt() {
        server.run("join steve adc.use adc.red adc.bold");
        server.run("join alex adc.use");
        server.run("steve /color c");
        server.run("steve /color l");
        // Stored codes go before the text, and the player's own ampersand codes stay untranslated,
        // as alex's &c shows.
        assertEquals("<steve> §c§lhi &zthere\n", server.run("steve hi &zthere"));
        assertEquals("<alex> &chi\n", server.run("alex &chi"));
    }

    @Test
    void fireworkHitsOnPlayersAreCancelledOtherHitsAreNot() {
        server.run("join steve");
        server.run("join alex");
        // A firework hit is cancelled even for a player with no permissions, while a hit from
        // another player goes through.
        assertEquals("steve hit by firework: cancelled, no damage\n", server.run("damage steve firework"));
        assertEquals("steve hit by alex: damaged\n", server.run("damage steve alex"));
    }

    @Test
    void newColourKeepsBoldAndItalicAndDropsUnderline() {
        server.run("join steve op");
        server.run("join alex op");
        server.run("steve /color l");
        server.run("steve /color o");
        server.run("steve /color n");
        // Colour code 1 comes first and keeps bold and italic, while underline is dropped. For
        // alex, italic alone survives code 2.
        server.run("steve /color 1");
        assertEquals("<steve> §1§l§ohi\n", server.run("steve hi"));
        server.run("alex /color o");
        server.run("alex /color 2");
        assertEquals("<alex> §2§ohi\n", server.run("alex hi"));
    }

    @Test
    void unknownCodeOrCodeWithoutItsPermissionChangesNothing() {
        server.run("join steve adc.use adc.red");
        server.run("steve /color c");
        // An unknown code and a code without its colour permission print nothing and keep the
        // stored §c.
        assertEquals("", server.run("steve /color z"));
        assertEquals("", server.run("steve /color 1"));
        assertEquals("<steve> §chi\n", server.run("steve hi"));
    }
}
