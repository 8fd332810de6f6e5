// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType type, String name, Location location) {
        super(type, name, location);
    }

    public Location getEyeLocation() {
        Location feet = getLocation();
        return new Location(feet.getWorld(), feet.getX(), feet.getY() + 1.62, feet.getZ(), feet.getYaw(), feet.getPitch());
    }

    /**
     * The world holds no blocks to stand in the way, so only another world hides an entity.
     */
    public boolean hasLineOfSight(Entity other) {
        return other.getLocation().getWorld() == getLocation().getWorld();
    }

    public boolean addPotionEffect(PotionEffect effect) {
        receive("effect " + effect);
        return true;
    }
}
