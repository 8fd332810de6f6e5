// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    @Override
    public void onEnable() {
    }
}
