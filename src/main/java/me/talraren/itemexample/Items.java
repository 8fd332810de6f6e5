/*
 * Builds three example items, each registered under its own key by the RPGItem constructor, so the
 * locals are not needed afterwards. The first overrides the attack hook to only send a message and
 * carries three combos. The second poisons the target, and the third keeps the default hooks.
 */
package me.talraren.itemexample;

import api.aimandev.enums.legendaryitems.EnumClickType;
import api.legendaryitems.Cast;
import api.legendaryitems.Combo;
import api.legendaryitems.RPGItem;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Items {
    public void load() {
        // A fixed DIAMOND_AXE means getItem always returns an axe for this item, whatever material
        // the caller passes.
        RPGItem test = new RPGItem("Example", new String[] {"First line", "Second line"}, "example", 3, Material.DIAMOND_AXE) {
            @Override
            public double onEntityAttack(LivingEntity damagedEntity, Player damager) {
                damager.sendMessage("You damaged: " + damagedEntity.getName() + ", but i disabled all damage :)");
                return 0;
            }
        };
        // addCombo returns IRPGItem, so the chain continues on the interface, ending with
        // setDamage(7), which adds a "Damage: 7" lore line. The three click sequences LLL, LRL and
        // RLL differ, so getByClicks can resolve each combo.
        test.addCombo(new Combo(ChatColor.RESET + "LLL Combo", new String[] {"It is LLL combo!"}, new EnumClickType[] {EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK}) {
            @Override
            public void execute(Player player, ItemStack usedStack, Entity target) {
                player.sendMessage("LLL AoE Combo. Entity target: " + target);
            }
        }
        .setSubtractEnergy(10)
        .setCooldownTime(2)
        .setCast(new Cast().setCastTime(2).setSlowdownOnCast(true))
        .setAoERadius(2))
        .addCombo(new Combo(ChatColor.RESET + "LRL Combo", new String[] {"It is LRL combo!"}, new EnumClickType[] {EnumClickType.LEFT_CLICK,EnumClickType.RIGHT_CLICK,EnumClickType.LEFT_CLICK}) {
            @Override
            public void execute(Player player, ItemStack usedStack, Entity target) {
                player.sendMessage("LRL Combo");
            }
        }
        .setSubtractEnergy(5)
        .setCooldownTime(3)
        .setCast(new Cast().setCastTime(5)))
        .addCombo(new Combo(ChatColor.RESET + "RLL Combo", new String[] {"It is RLL combo!"}, new EnumClickType[] {EnumClickType.RIGHT_CLICK,EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK}) {
            @Override
            public void execute(Player player, ItemStack usedStack, Entity target) {
                player.sendMessage("RLL Combo");
            }
        }
        .setSubtractEnergy(15)
        .setCooldownTime(4))
        .setDamage(7);
        // With AIR as the standard material, getItem uses the material the caller passes.
        RPGItem test2 = new RPGItem("Example", new String[] {"Example", "Second line"}, "exampleMat", 3, Material.AIR) {
            @Override
            public double onEntityAttack(LivingEntity damagedEntity, Player damager) {
                // The duration is 100 ticks, which is five seconds at 20 ticks per second.
                damagedEntity.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 2, true, true));
                damager.sendMessage("You damaged: " + damagedEntity.getName() + ", but i add poison on you're entity with 2 level on 5 seconds :)");
                return -1;
            }
        };
        // Uses a named Combo subclass instead of an anonymous one.
        test2.addCombo(new LLLCombo(ChatColor.RESET + "LLL Combo", new String[] {"It is LLL combo!"}, new EnumClickType[] {EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK}).setSubtractEnergy(5)).setDamage(4);
        // A null material means getItem returns null unless the caller supplies a material.
        RPGItem test3 = new RPGItem("Example", new String[] {"Example", "Second line"}, "exampleMat2", 3, null);
        test3.setDamage(3);
    }
}
