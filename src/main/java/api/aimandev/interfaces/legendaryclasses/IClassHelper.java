package api.aimandev.interfaces.legendaryclasses;

import org.bukkit.entity.Player;

/**
 * Supplied by the class plug-in: each player's class and energy.
 */
public interface IClassHelper {
    IPlayerClass getClassByPlayer(Player player);

    /**
     * Takes the energy when the player has that much; false otherwise.
     */
    boolean subtractEnergy(int energy, Player player);
}
