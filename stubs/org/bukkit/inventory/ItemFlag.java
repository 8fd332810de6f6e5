// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ATTRIBUTES, HIDE_UNBREAKABLE
}
