// Stand-in for the Bukkit server API: the kinds of entity that can be spawned.
package org.bukkit.entity;

public enum EntityType {
    FIREWORK
}
