// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit;

public enum Material {
    AIR, BOW, DIAMOND_AXE, IRON_SWORD
}
