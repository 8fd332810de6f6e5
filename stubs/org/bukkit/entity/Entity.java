// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/**
 * An entity is in its location's world from its creation on; one taken out of the world is dead.
 * What it receives is printed behind its name and kept.
 */
public class Entity {
    private final EntityType type;
    private final String name;
    private final Location location;
    private final Map<String, MetadataValue> metadata = new HashMap<>();
    private final List<String> received = new ArrayList<>();

    public Entity(EntityType type, String name, Location location) {
        this.type = type;
        this.name = name;
        this.location = location;
        location.getWorld().getEntities().add(this);
    }

    public EntityType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isDead() {
        return !location.getWorld().getEntities().contains(this);
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = location.getWorld().getNearbyEntities(location, x, y, z);
        nearby.remove(this);
        return nearby;
    }

    public void sendMessage(String message) {
        receive(message);
    }

    public void receive(String line) {
        System.out.println(name + ": " + line);
        received.add(line);
    }

    public List<String> getReceived() {
        return received;
    }

    public void setMetadata(String key, MetadataValue value) {
        metadata.put(key, value);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public List<MetadataValue> getMetadata(String key) {
        return hasMetadata(key) ? Collections.singletonList(metadata.get(key)) : Collections.<MetadataValue>emptyList();
    }

    public void removeMetadata(String key, Plugin owningPlugin) {
        if (hasMetadata(key) && metadata.get(key).getOwningPlugin() == owningPlugin) {
            metadata.remove(key);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
