/*
 * The item plug-in's service, reached through ADUtils. It keeps a registry of items by key and
 * reads an ItemStack back to its item. It also runs the combo pipeline: turning stored click keys
 * into clicks, finding the target, checking and starting cooldowns, and starting or stopping
 * casts.
 */
package api.aimandev.interfaces.legendaryitems;

import api.aimandev.enums.legendaryitems.EnumClickType;

import io.github.mrblobman.nbt.NBTListTag;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface IItemHelper {
    void updateAllItemsInPlayer(Player player);

    IRPGItem getRPGItem(ItemStack itemStack);

    void resetCombo(ItemStack itemStack);

    void executeCombo(ICombo combo, Player player, ItemStack itemStack, Entity target);

    List<EnumClickType> makeClicksByKeys(NBTListTag keys);

    LivingEntity getTarget(Player player);

    boolean is1_10();

    void registerItem(String key, IRPGItem item);

    boolean hasItem(String key);

    IRPGItem getItem(String key);

    void startCooldown(Player player, ItemStack itemStack, ICombo combo);

    boolean cooldownEnded(Player player, ItemStack itemStack, ICombo combo);

    void startCast(Player player, ItemStack itemStack, ICombo combo, Entity target);

    /**
     * Only the player is passed, so a running cast is stopped without naming its combo or its
     * stack.
     */
    void stopCast(Player player);
}
