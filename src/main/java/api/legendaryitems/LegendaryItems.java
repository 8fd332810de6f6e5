/*
 * Entry point of the item plug-in. On enable it keeps itself as the shared instance, hands a new
 * item helper to ADUtils and registers the player listener, so ADUtils.getItemHelper() is null
 * before that. Items live in one static map by key.
 */
package api.legendaryitems;

import api.aimandev.interfaces.legendaryitems.IRPGItem;
import api.aimandev.utils.ADUtils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class LegendaryItems extends JavaPlugin {
    private static LegendaryItems instance;
    private static final Map<String, IRPGItem> items = new HashMap<>();
    // The purchase check: nothing here turns it on.
    private static boolean premium = false;

    @Override
    public void onEnable() {
        instance = this;
        ADUtils.setItemHelper(new ItemHelper());
        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
    }

    public static LegendaryItems getInstance() {
        return instance;
    }

    /**
     * This is a plain HashMap put, so a second item under the same key replaces the first;
     * getItems returns this same map, not a copy.
     */
    public void registerItem(String key, IRPGItem item) {
        items.put(key, item);
    }

    public static Map<String, IRPGItem> getItems() {
        return items;
    }

    public static boolean isPremium() {
        return premium;
    }
}
