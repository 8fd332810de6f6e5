/*
 * Bukkit event handlers that turn player actions into combo input and keep casts in step with what
 * the player does. Left and right clicks with a registered item are appended to the item's "li"
 * NBT list; when the list reaches the item's combo length the matching combo is looked up and
 * executed, and a 30-tick task clears an unfinished sequence. Dropping an item, being hit,
 * scrolling away from an RPG item or swapping hands with one cancels any running cast. Bow shots
 * and melee hits go to the item's own handlers only with premium.
 */
package api.legendaryitems;

import api.aimandev.enums.legendaryitems.EnumClickType;
import api.aimandev.interfaces.legendaryclasses.IPlayerClass;
import api.aimandev.interfaces.legendaryitems.ICombo;
import api.aimandev.interfaces.legendaryitems.IRPGItem;
import api.aimandev.utils.ADUtils;

import io.github.mrblobman.nbt.NBTCompoundTag;
import io.github.mrblobman.nbt.NBTListTag;
import io.github.mrblobman.nbt.TagFactory;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // Delayed by 20 ticks; items are first rebuilt, then click state left in their NBT, such
        // as an unfinished sequence, is cleared.
        Bukkit.getScheduler().runTaskLater(LegendaryItems.getInstance(), new Runnable() {
            @Override
            public void run() {
                Player player = event.getPlayer();
                ADUtils.getItemHelper().updateAllItemsInPlayer(player);
                for (ItemStack itemStack : player.getInventory()) {
                    if (ADUtils.getItemHelper().getRPGItem(itemStack) != null) {
                        ADUtils.getItemHelper().resetCombo(itemStack);
                    }
                }
            }
        }, 20L);
    }

    @EventHandler
    public void onPlayerDrop(PlayerDropItemEvent event) {
        // The dropped stack's click sequence is cleared and the player's cast cancelled, whatever
        // the item.
        ADUtils.getItemHelper().resetCombo(event.getItemDrop().getItemStack());
        ADUtils.getItemHelper().stopCast(event.getPlayer());
    }

    @EventHandler
    public void onItemInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        final ItemStack itemStack = event.getItem();
        if (itemStack == null) {
            return;
        }

        final Material itemMaterial = itemStack.getType();
        Action action = event.getAction();
        EnumClickType clickType = null;
        // The target is resolved on every click, so the one passed to a combo is the entity in
        // sight at the click that completes the sequence.
        Entity target = ADUtils.getItemHelper().getTarget(player);
        if (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) {
            clickType = EnumClickType.LEFT_CLICK;
        }
        else if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
            clickType = EnumClickType.RIGHT_CLICK;
        }

        // Physical interactions (e.g. pressure plates) are not clicks
        if (clickType == null) {
            return;
        }

        if (ADUtils.getItemHelper() == null) {
            return;
        }

        IRPGItem rpgItem = ADUtils.getItemHelper().getRPGItem(itemStack);
        if (rpgItem == null) {
            return;
        }

        IPlayerClass neededClass = rpgItem.getNeededClass();
        if (ADUtils.getClassHelper() != null) {
            IPlayerClass playerClass = ADUtils.getClassHelper().getClassByPlayer(player);
            // With a class helper loaded, an item bound to a class refuses players whose class
            // name differs; without a helper no class check is made.
            if (neededClass != null && !neededClass.getClassName().equals(playerClass.getClassName())) {
                player.sendMessage(ChatColor.RED + "You can't use this item!");
                return;
            }
        }


        TagFactory tagFactory = TagFactory.get();
        NBTCompoundTag tag = tagFactory.getItemIODelegate().read(itemStack);

        int maxCombo = rpgItem.getMaxCombo();

        // Each click cancels the pending clear task and schedules a new one 30 ticks (1.5 seconds)
        // ahead, so a sequence survives as long as clicks come no further apart than that.
        if (tag.hasKey("task")) {
            int task = tag.getInt("task");
            Bukkit.getScheduler().cancelTask(task);
            tag.remove("task");
        }

        int taskID = Bukkit.getScheduler()
                .runTaskLater(LegendaryItems.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        TagFactory tagFactory = TagFactory.get();
                        // The tag is read afresh when the task runs, so clicks added after
                        // scheduling are not overwritten by a stale copy.
                        NBTCompoundTag tag = tagFactory.getItemIODelegate().read(itemStack);
                        tag.remove("li");
                        tagFactory.getItemIODelegate().write(itemStack, tag);

                    }
                }, 30L).getTaskId();

        tag.putInt("task", taskID);
        tagFactory.getItemIODelegate().write(itemStack, tag);
        player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 1, 1);
        // With a sequence already started the click is appended; when the count equals the item's
        // combo length, say 3 for LEFT, RIGHT, LEFT, the clicks are matched against the item's
        // combos and executeCombo runs the result and resets the list.
        if (tag.hasKey("li")) {
            NBTListTag keys = tag.getList("li");
            keys.add(tagFactory.newStringTag(clickType.toString()));

            tag.putList("li", keys);
            tagFactory.getItemIODelegate().write(itemStack, tag);

            if (keys.size() == maxCombo) {
                List<EnumClickType> clicks = ADUtils.getItemHelper().makeClicksByKeys(keys);
                ICombo combo = rpgItem.getByClicks(clicks.toArray(new EnumClickType[0]));
                ADUtils.getItemHelper().executeCombo(combo, player, itemStack, target);
            }
        } else {
            // A right click with a bow never opens a sequence and leaves the event uncancelled, so
            // the bow can still be drawn; inside a sequence it is recorded like any click.
            if (itemMaterial.equals(Material.BOW) && clickType.equals(EnumClickType.RIGHT_CLICK)) {
                return;
            }
            NBTListTag keys = tagFactory.newListTag();
            keys.add(tagFactory.newStringTag(clickType.toString()));

            tag.putList("li", keys);
            tagFactory.getItemIODelegate().write(itemStack, tag);
        }

        // Every recorded click cancels the vanilla interaction.
        event.setCancelled(true);
    }

    @EventHandler
    public void onEntityShootBow(EntityShootBowEvent event) {
        LivingEntity shooter = event.getEntity();
        // Only player shooters are handled; the item's onShoot result decides whether the shot is
        // cancelled.
        if (!shooter.getType().equals(EntityType.PLAYER)) {
            return;
        }
        Player player = (Player) shooter;

        ItemStack itemStack = event.getBow();
        IRPGItem rpgItem = ADUtils.getItemHelper().getRPGItem(itemStack);
        if (rpgItem == null) {
            return;
        }

        if (!LegendaryItems.isPremium()) {
            return;
        }

        boolean cancel = rpgItem.onShoot(event.getProjectile(), player);
        event.setCancelled(cancel);
    }

    @EventHandler
    public void onPlayerAttack(EntityDamageByEntityEvent event) {
        Entity damager = event.getDamager();
        Entity damaged = event.getEntity();
        if (damaged.getType() == EntityType.PLAYER) {
            Player player = (Player) damaged;
            // A player taking damage from an entity loses any cast in progress, before the
            // attacker is even checked.
            ADUtils.getItemHelper().stopCast(player);
        }
        if (damager.getType() != EntityType.PLAYER) {
            return;
        }
        Player player = (Player) damager;
        if (!(damaged instanceof LivingEntity)) {
            return;
        }
        LivingEntity livingDamaged = (LivingEntity) damaged;

        ItemStack itemStack = player.getInventory().getItemInMainHand();
        IRPGItem rpgItem = ADUtils.getItemHelper().getRPGItem(itemStack);
        if (rpgItem == null) {
            return;
        }

        if (!LegendaryItems.isPremium()) {
            return;
        }

        double damage = rpgItem.onEntityAttack(livingDamaged, player);
        // A result of 0 or more becomes the damage; -1 applies the item's base damage, only when
        // that is positive; any other negative value leaves the event's damage unchanged.
        if (damage >= 0) {
            event.setDamage(damage);
        } else if (damage == -1) {
            if (rpgItem.getDamage() > 0) event.setDamage(rpgItem.getDamage());
        }
    }

    @EventHandler
    public void onPlayerScrollBar(PlayerItemHeldEvent event) {
        Player player = event.getPlayer();
        int previousSlot = event.getPreviousSlot();
        // The slot being left is checked, so the cast stops when the player scrolls away from an
        // RPG item.
        ItemStack itemStack = player.getInventory().getItem(previousSlot);
        IRPGItem rpgItem = ADUtils.getItemHelper().getRPGItem(itemStack);
        if (rpgItem != null) {
            ADUtils.getItemHelper().stopCast(player);
        }
    }

    @EventHandler
    public void onPlayerSwapHands(PlayerSwapHandItemsEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = event.getMainHandItem();
        ItemStack offHandItem = event.getOffHandItem();
        IRPGItem mainHandRPGItem = ADUtils.getItemHelper().getRPGItem(mainHandItem);
        IRPGItem offHandRPGItem = ADUtils.getItemHelper().getRPGItem(offHandItem);
        // An RPG item in either hand after the swap is enough to cancel the cast.
        if (mainHandRPGItem != null || offHandRPGItem != null) {
            ADUtils.getItemHelper().stopCast(player);
        }
    }
}
