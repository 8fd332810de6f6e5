// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, DROPPED_ITEM, ARROW
}
