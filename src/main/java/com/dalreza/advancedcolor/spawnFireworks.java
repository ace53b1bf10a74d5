/*
 * Spawns fireworks at a location, all sharing one flickering single-colour effect chosen by a
 * one-character code. The constructor builds one firework meta, applies it to a first firework
 * that is detonated straight away, then reuses the same meta on a further batch of fireworks that
 * are spawned but never detonated here.
 */
package com.dalreza.advancedcolor;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class spawnFireworks {
    /**
     * The constructor does all the work and keeps no state. The color must not be null, since
     * equalsIgnoreCase is called on it.
     */
    public spawnFireworks(Location location, int amount, String color) {

        Firework fw = (Firework) location.getWorld().spawnEntity(location, EntityType.FIREWORK);
        FireworkMeta fwm = fw.getFireworkMeta();

        // Power 0 gives the shortest flight, so the undetonated fireworks from the loop below
        // burst close to the spawn point.
        fwm.setPower(0);

        // Matching ignores case, so "A" and "a" pick the same colour. The checks are independent
        // ifs, but the codes are distinct, so at most one effect is added. A code outside 0-9 and
        // a-f adds no effect.
        if (color.equalsIgnoreCase("1")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(0, 0, 170)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("2")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(0, 170, 0)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("3")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(0, 170, 170)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("4")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(170, 0, 0)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("5")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(170, 0, 170)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("6")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(255, 170, 0)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("7")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(170, 170, 170)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("8")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(85, 85, 85)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("9")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(85, 85, 255)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("a")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(85, 255, 85)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("b")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(85, 255, 255)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("c")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(255, 85, 85)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("d")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(255, 85, 255)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("e")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(255, 255, 85)).flicker(true).build());
        }
        if (color.equalsIgnoreCase("f")) {
            fwm.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(255, 255, 255)).flicker(true).build());
        }

        fw.setFireworkMeta(fwm);
        // Detonating makes this first firework burst at once, without flying.
        fw.detonate();

        // With amount 3, four fireworks appear in total. With zero or a negative amount, only the
        // detonated one appears.
        for (int i = 0; i < amount; i++) {
            Firework fw2 = (Firework) location.getWorld().spawnEntity(location, EntityType.FIREWORK);
            fw2.setFireworkMeta(fwm);
        }
    }
}
