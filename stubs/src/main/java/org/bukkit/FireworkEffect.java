// Stand-in for the Bukkit server API: the burst of a firework.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/**
 * build here accepts an empty colour list, where Bukkit throws. There is no type, fade or trail.
 */
public final class FireworkEffect {
    private final List<Color> colors;
    private final boolean flicker;

    private FireworkEffect(List<Color> colors, boolean flicker) {
        this.colors = colors;
        this.flicker = flicker;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "colours " + colors + " flicker " + flicker;
    }

    public static final class Builder {
        private final List<Color> colors = new ArrayList<>();
        private boolean flicker;

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public FireworkEffect build() {
            return new FireworkEffect(List.copyOf(colors), flicker);
        }
    }
}
