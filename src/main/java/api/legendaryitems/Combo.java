/*
 * Describes one item combo: the click sequence that triggers it, its name and description, an
 * energy cost, a cooldown in seconds, an optional timed cast and an area radius. tryStartCombo
 * asks the item helper whether the cooldown has ended, then either hands off to a timed cast or
 * runs the effect at once and starts the cooldown. The effect goes through execute, once for the
 * given target or once per nearby entity when the radius is positive; execute and onStartCast have
 * empty bodies here.
 */
package api.legendaryitems;

import api.aimandev.enums.legendaryitems.EnumClickType;
import api.aimandev.interfaces.legendaryitems.ICast;
import api.aimandev.interfaces.legendaryitems.ICombo;
import api.aimandev.utils.ADUtils;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Combo implements ICombo {
    private EnumClickType[] clicks;
    private String comboName;
    private String[] descCombo;
    private int subtractEnergy;
    private int cooldownTime;
    private ICast cast;
    private int aoeRadius;

    /**
     * The cast stays null and the energy cost 0, so a new combo fires immediately, costs nothing
     * and, with cooldown and radius 0, has no cooldown and hits a single target.
     */
    public Combo(String name, String[] description, EnumClickType[] combo) {
        this.clicks = combo;
        this.comboName = name;
        this.descCombo = description;
        setCooldownTime(0);
        setAoERadius(0);
    }

    @Override
    public void execute(Player player, ItemStack usedStack, Entity target) {

    }

    public void onStartCast(Player player, ItemStack itemStack) {}

    @Override
    public boolean tryUseAoE(Player player, ItemStack usedStack) {
        int radius = getAoERadius();
        if (radius > 0) {
            // getNearbyEntities takes half-extents per axis, so a radius of 3 searches a 6 by 6 by
            // 6 box around the player, not a sphere; the target argument plays no part here.
            List<Entity> entityList = player.getNearbyEntities(radius, radius, radius);
            for (Entity target : entityList) {
                if (target != null) {
                    execute(player, usedStack, target);
                }
            }
            // True is returned even when no entity was found, which still stops the caller from
            // falling back to the single target.
            return true;
        }
        return false;
    }

    @Override
    public void tryStartCombo(Player player, ItemStack itemStack, Entity entity) {
        if (ADUtils.getItemHelper().cooldownEnded(player, itemStack, this)) {
            ICast cast = getCast();
            if (cast != null) {
                ADUtils.getItemHelper().startCast(player, itemStack, this, entity);
            } else {
                if (!tryUseAoE(player, itemStack)) execute(player, itemStack, entity);
                int cooldown = getCooldownTime();
                // A cooldown of 0 or less records no cooldown tag, so the combo can be used again
                // right away.
                if (cooldown > 0) {
                    ADUtils.getItemHelper().startCooldown(player, itemStack, this);
                }
            }
        } else {
            player.sendMessage(ChatColor.RED + "The combo " + ChatColor.RESET + getComboName() + ChatColor.RED + " wasn't restored!");
            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
        }
    }

    public ICombo setSubtractEnergy(int subtract) {
        this.subtractEnergy = subtract;
        return this;
    }

    @Override
    public int getSubtractEnergy() {
        return this.subtractEnergy;
    }

    @Override
    public EnumClickType[] getClicks() {
        return this.clicks;
    }

    @Override
    public String getComboName() {
        // Colour codes are stripped because this name keys the per-item cooldown tag and appears
        // in chat; two combos whose plain names match share one cooldown on the same item.
        return ChatColor.stripColor(this.comboName);
    }

    @Override
    public String[] getDescription() {
        return this.descCombo;
    }

    @Override
    public ICombo setCooldownTime(int time) {
        this.cooldownTime = time;
        return this;
    }

    @Override
    public int getCooldownTime() {
        return this.cooldownTime;
    }

    @Override
    public ICombo setCast(ICast cast) {
        this.cast = cast;
        return this;
    }

    @Override
    public ICast getCast() {
        return this.cast;
    }

    @Override
    public ICombo setAoERadius(int radius) {
        this.aoeRadius = radius;
        return this;
    }

    public int getAoERadius() {
        return this.aoeRadius;
    }
}
