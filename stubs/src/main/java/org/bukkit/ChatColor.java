// Stand-in for the Bukkit server API: chat format codes.
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatColor {
    private ChatColor() {
    }

    /**
     * Turns altColorChar followed by a format-code character (0-9, a-f, k-o, r, either case) into
     * the section-sign code; every other altColorChar stays as it is.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        Matcher code = Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])")
                .matcher(textToTranslate);
        return code.replaceAll(found -> "\u00a7" + found.group(1).toLowerCase());
    }
}
