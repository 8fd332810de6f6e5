/*
 * A combo subclass whose action sends the player a fixed chat message, whatever the stack or
 * target.
 */
package me.talraren.itemexample;

import api.aimandev.enums.legendaryitems.EnumClickType;
import api.legendaryitems.Combo;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LLLCombo extends Combo {

    public LLLCombo(String name, String[] description, EnumClickType[] combo) {
        super(name, description, combo);
    }

    @Override
    public void execute(Player player, ItemStack usedStack, Entity target) {
        player.sendMessage("WOW!!! What it is? It is LLL combo!");
    }
}
