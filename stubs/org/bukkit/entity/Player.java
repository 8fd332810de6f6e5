// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.PlayerInventory;

public abstract class Player extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();

    protected Player(String name, Location location) {
        super(EntityType.PLAYER, name, location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound " + sound);
    }
}
