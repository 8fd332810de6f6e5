// Stand-in for the class plug-in, a separate plug-in not served here: it gives each player a class
// and energy, and is its own class helper, handed to ADUtils when enabled.
package api.legendaryclasses;

import api.aimandev.interfaces.legendaryclasses.IClassHelper;
import api.aimandev.interfaces.legendaryclasses.IPlayerClass;
import api.aimandev.utils.ADUtils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LegendaryClasses extends JavaPlugin implements IClassHelper {
    private final Map<Player, IPlayerClass> classes = new HashMap<>();
    private final Map<Player, Integer> energy = new HashMap<>();

    @Override
    public void onEnable() {
        ADUtils.setClassHelper(this);
    }

    public void setClass(Player player, IPlayerClass playerClass) {
        classes.put(player, playerClass);
    }

    public void setEnergy(Player player, int amount) {
        energy.put(player, amount);
    }

    @Override
    public IPlayerClass getClassByPlayer(Player player) {
        return classes.get(player);
    }

    @Override
    public boolean subtractEnergy(int amount, Player player) {
        int has = energy.getOrDefault(player, 0);
        if (has < amount) return false;
        energy.put(player, has - amount);
        return true;
    }
}
