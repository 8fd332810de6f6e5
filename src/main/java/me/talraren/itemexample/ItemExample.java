package me.talraren.itemexample;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The example item plug-in; it depends on LegendaryItems, so it is enabled after it.
 */
public class ItemExample extends JavaPlugin {
    @Override
    public void onEnable() {
        new Items().load();
    }
}
