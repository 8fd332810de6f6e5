// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    int asInt();

    Plugin getOwningPlugin();
}
