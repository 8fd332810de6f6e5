/*
 * One named click sequence on an item, with its energy cost, cooldown, optional cast and lore
 * lines, and what it does when run on a target or across an area. Each setter returns the combo,
 * so calls can be chained.
 */
package api.aimandev.interfaces.legendaryitems;

import api.aimandev.enums.legendaryitems.EnumClickType;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ICombo {
    void execute(Player player, ItemStack usedStack, Entity target);

    boolean tryUseAoE(Player player, ItemStack usedStack);

    void tryStartCombo(Player player, ItemStack itemStack, Entity entity);

    int getSubtractEnergy();

    EnumClickType[] getClicks();

    String getComboName();

    String[] getDescription();

    ICombo setCooldownTime(int time);

    int getCooldownTime();

    ICombo setCast(ICast cast);

    ICast getCast();

    ICombo setAoERadius(int radius);
}
