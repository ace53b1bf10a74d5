// Stand-in for the Bukkit server API: the one world of the stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;

public class World {
    private final String name;
    private final List<Firework> spawned = new ArrayList<>();

    World(String name) {
        this.name = name;
    }

    /** FIREWORK is the only entity type here; the server launches what was spawned after each console line. */
    public Entity spawnEntity(Location location, EntityType type) {
        Firework firework = new Firework(location);
        spawned.add(firework);
        return firework;
    }

    List<Firework> launch() {
        List<Firework> launched = List.copyOf(spawned);
        spawned.clear();
        return launched;
    }

    @Override
    public String toString() {
        return name;
    }
}
