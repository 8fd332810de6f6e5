// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerEvent {
    private final int previousSlot;

    public PlayerItemHeldEvent(Player player, int previousSlot) {
        super(player);
        this.previousSlot = previousSlot;
    }

    public int getPreviousSlot() {
        return previousSlot;
    }
}
