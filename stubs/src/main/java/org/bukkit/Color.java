// Stand-in for the Bukkit server API: an RGB colour.
package org.bukkit;

/**
 * fromRGB here accepts any int, where Bukkit rejects values outside 0-255.
 */
public final class Color {
    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    @Override
    public String toString() {
        return "RGB(" + red + "," + green + "," + blue + ")";
    }
}
