// Stand-in for the Bukkit server API: a firework rocket.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * detonate only sets a flag that toString prints, and nothing explodes.
 */
public class Firework extends Entity {
    private FireworkMeta meta = new FireworkMeta();
    private boolean detonated;

    public Firework(Location location) {
        super(location);
    }

    public FireworkMeta getFireworkMeta() {
        return meta;
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta;
    }

    public void detonate() {
        detonated = true;
    }

    @Override
    public String toString() {
        return "firework at " + getLocation() + ", " + meta + (detonated ? ", detonated" : ", launched");
    }
}
