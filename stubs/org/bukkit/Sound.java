// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_PLACE, BLOCK_LEVER_CLICK, BLOCK_PISTON_CONTRACT, BLOCK_PISTON_EXTEND, ENTITY_EXPERIENCE_ORB_PICKUP
}
