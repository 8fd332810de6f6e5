/*
 * Implements the item-side mechanics of combos: recognising registered RPG items from an NBT key,
 * clearing a click sequence, charging energy, cooldowns and timed casts. Per-item state lives in
 * the item's NBT: "li" holds the clicks so far, "task" the id of the task that clears them, and
 * "cooldown_<name>" the id of a running cooldown task, whose presence alone means the combo is not
 * restored. Per-player cast state lives in the "cast" and "castSound" metadata, holding scheduler
 * task ids for stopCast to cancel. executeCombo drives a combo, which calls back into
 * cooldownEnded, startCast and startCooldown here.
 */
package api.legendaryitems;

import api.aimandev.enums.legendaryitems.EnumClickType;
import api.aimandev.interfaces.legendaryitems.ICast;
import api.aimandev.interfaces.legendaryitems.ICombo;
import api.aimandev.interfaces.legendaryitems.IItemHelper;
import api.aimandev.interfaces.legendaryitems.IRPGItem;
import api.aimandev.utils.ADUtils;

import io.github.mrblobman.nbt.NBTCompoundTag;
import io.github.mrblobman.nbt.NBTListTag;
import io.github.mrblobman.nbt.TagFactory;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class ItemHelper implements IItemHelper {

    @Override
    public void updateAllItemsInPlayer(Player player) {
        if (LegendaryItems.isPremium()) {
            for (int i = 0; i < player.getInventory().getSize(); i++) {
                ItemStack itemStack = player.getInventory().getItem(i);
                if (getRPGItem(itemStack) != null) {
                    itemStack = updateItem(itemStack);
                    player.getInventory().setItem(i, itemStack);
                }
            }
        }
    }

    /**
     * Without premium the stack is returned unchanged. With premium, a non-RPG stack yields null
     * and an RPG stack is rebuilt from its registered item with the stack's own material (a set
     * standard material still wins in getItem) and the item damage.
     */
    public ItemStack updateItem(ItemStack itemStack) {
        if (LegendaryItems.isPremium()) {
            IRPGItem rpgItem = getRPGItem(itemStack);
            if (rpgItem == null) {
                return null;
            }
            itemStack = rpgItem.getItem(itemStack.getType());
            itemStack.setDurability(rpgItem.getItemDamage());
        }
        return itemStack;
    }

    @Override
    public IRPGItem getRPGItem(ItemStack itemStack) {
        // An item counts as an RPG item only if it has lore and its NBT carries a "regKey" naming
        // a registered item; any failed check yields null.
        if (itemStack == null) return null;
        if (!itemStack.hasItemMeta()) return null;
        ItemMeta meta = itemStack.getItemMeta();
        if (!meta.hasLore()) return null;

        TagFactory tagFactory = TagFactory.get();
        NBTCompoundTag tag = tagFactory.getItemIODelegate().read(itemStack);

        if (!tag.hasKey("regKey")) {
            return null;
        }

        String key = tag.getString("regKey");
        // Reset codes (the section sign followed by r) are dropped before the registry lookup, so
        // a key stored with them still matches its registration.
        key = key.replace("\u00a7r", "");

        if (!hasItem(key)) {
            return null;
        }

        return getItem(key);
    }

    @Override
    public void resetCombo(ItemStack itemStack) {
        if (itemStack == null) return;
        if (!itemStack.hasItemMeta()) return;
        ItemMeta meta = itemStack.getItemMeta();
        if (!meta.hasLore()) return;

        TagFactory tagFactory = TagFactory.get();
        NBTCompoundTag tag = tagFactory.getItemIODelegate().read(itemStack);

        if (!tag.hasKey("regKey") && !tag.hasKey("li")) {
            return;
        }

        if (!tag.hasKey("li")) {
            return;
        }

        // Removing the click list and cancelling its pending clear task ends the current sequence;
        // an item without a click list returns earlier and its NBT is not rewritten.
        tag.remove("li");

        if (tag.hasKey("task")) {
            int task = tag.getInt("task");
            Bukkit.getScheduler().cancelTask(task);
            tag.remove("task");
        }

        // Changes to the tag reach the item only once written back to the stack.
        tagFactory.getItemIODelegate().write(itemStack, tag);
    }

    @Override
    public void executeCombo(ICombo combo, Player player, ItemStack itemStack, Entity target) {
        if (combo != null) {
            // Energy is charged only when positive, a class helper is loaded and the cooldown has
            // ended; if subtracting fails, the combo is not attempted.
            int subtractEnergy = combo.getSubtractEnergy();
            boolean restored = cooldownEnded(player, itemStack, combo);
            if (restored && subtractEnergy > 0 && ADUtils.getClassHelper() != null) {
                boolean success = ADUtils.getClassHelper().subtractEnergy(subtractEnergy, player);
                if (success) {
                    combo.tryStartCombo(player, itemStack, target);
                    player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                } else {
                    player.sendMessage(ChatColor.RED + "Not enough energy!");
                    player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
                }
            } else {
                // Taken when the combo costs no energy, no class helper is loaded or the cooldown
                // is still running; in the last case tryStartCombo sends the not-restored message
                // itself, so only a restored combo gets the success sound.
                combo.tryStartCombo(player, itemStack, target);
                if (restored) player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
            }
        } else {
            player.sendMessage(ChatColor.RED + "Such combo not exists!");
            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
        }
        // The click list is reset after every attempt, including an unknown combo or a failed
        // energy charge, so the next click starts a new sequence.
        ADUtils.getItemHelper().resetCombo(itemStack);
    }

    @Override
    public List<EnumClickType> makeClicksByKeys(NBTListTag keys) {
        List<EnumClickType> clicks = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            // Double quotes that the tag's text form may carry are removed before matching;
            // valueOf throws IllegalArgumentException for a name that is not an EnumClickType
            // constant.
            String key = keys.get(i).toString().replace("\"", "");
            EnumClickType click = EnumClickType.valueOf(key);
            clicks.add(click);
        }
        return clicks;
    }

    @Deprecated
    public Entity getTargetEntity(final Entity e) {
        // Searches entities within 21 blocks along each axis of the box around e.
        return getTarget(e, e.getNearbyEntities(21.0D, 21.0D, 21.0D));
    }

    @Deprecated
    public <T extends Entity> T getTarget(final Entity entity, Iterable<T> entities) {
        if (is1_10()) getTarget((Player)entity);

        if (entity == null) {
            return null;
        }
        T target = null;
        final double threshold = 3.0D;
        for (final T other : entities) {
            if (other instanceof LivingEntity) {
                final Vector offset = other.getLocation().toVector().subtract(entity.getLocation().toVector());
                // A living entity qualifies when its squared distance from the line of sight is
                // under 3 and it lies in front (non-negative dot product); the direction is
                // normalised, so the squared cross product length equals that squared distance. An
                // entity 5 blocks ahead and 1 to the side gives 1 and qualifies, one 2 to the side
                // gives 4 and does not; among qualifiers the nearest wins.
                if (entity.getLocation().getDirection().normalize().crossProduct(offset).lengthSquared() < threshold && offset.normalize().dot(entity.getLocation().getDirection().normalize()) >= 0.0D &&
                        (target == null || target.getLocation().distanceSquared(entity.getLocation()) > other.getLocation().distanceSquared(entity.getLocation()))) {
                    target = other;
                }
            }
        }

        return target;
    }

    @Override
    public LivingEntity getTarget(Player player) {
        // Outside 1.10 the line-of-sight scan is used; it returns only LivingEntity instances or
        // null, so the cast holds.
        if (!is1_10()) return (LivingEntity) getTargetEntity(player);
        return Utils1_10.getTarget(player);
    }

    @Override
    public boolean is1_10() {
        // A plain substring test on the server's Bukkit version string.
        return Bukkit.getBukkitVersion().contains("1.10");
    }

    @Override
    public void registerItem(String key, IRPGItem item) {
        LegendaryItems.getInstance().registerItem(key, item);
    }

    @Override
    public boolean hasItem(String key) {
        return LegendaryItems.getItems().containsKey(key);
    }

    @Override
    public IRPGItem getItem(String key) {
        return LegendaryItems.getItems().get(key);
    }

    @Override
    public void startCooldown(Player player, ItemStack itemStack, ICombo combo) {
        // The delay is in ticks at 20 per second, so a cooldown of 5 gives 100 ticks; when it
        // fires the player is told and the tag is removed through stopCooldown.
        int cooldownTask = Bukkit.getScheduler().runTaskLater(LegendaryItems.getInstance(),
                () -> {
                    player.sendMessage(ChatColor.GREEN + "Now you can use " + ChatColor.RESET + combo.getComboName());
                    stopCooldown(player, itemStack, combo);
                }, combo.getCooldownTime() * 20).getTaskId();
        TagFactory tagFactory = TagFactory.get();
        NBTCompoundTag tag = tagFactory.getItemIODelegate().read(itemStack);
        // The task id is stored on the item itself, so the cooldown follows the stack and
        // cooldownEnded only checks that this key is absent.
        tag.putInt("cooldown_" + combo.getComboName(), cooldownTask);
        tagFactory.getItemIODelegate().write(itemStack, tag);
    }

    public void stopCooldown(Player player, ItemStack itemStack, ICombo combo) {
        TagFactory tagFactory = TagFactory.get();
        NBTCompoundTag tag = tagFactory.getItemIODelegate().read(itemStack);
        // Does nothing when no cooldown is recorded; otherwise cancels the task and removes the
        // tag so cooldownEnded returns true again.
        if (tag.hasKey("cooldown_" + combo.getComboName())) {
            int task = tag.getInt("cooldown_" + combo.getComboName());
            Bukkit.getScheduler().cancelTask(task);
            tag.remove("cooldown_" + combo.getComboName());
            tagFactory.getItemIODelegate().write(itemStack, tag);
        }
    }

    @Override
    public boolean cooldownEnded(Player player, ItemStack itemStack, ICombo combo) {
        TagFactory tagFactory = TagFactory.get();
        NBTCompoundTag tag = tagFactory.getItemIODelegate().read(itemStack);

        return !tag.hasKey("cooldown_" + combo.getComboName());
    }

    @Override
    public void startCast(Player player, ItemStack itemStack, ICombo combo, Entity target) {
        // Any earlier cast of this player is cancelled first, with its cancellation message, so
        // one cast runs at a time per player.
        stopCast(player);
        ICast cast = combo.getCast();
        int castTime = cast.getCastTime();
        int castTicks = castTime * 20;

        boolean slowdown = cast.getSlowdownOnCast();
        if (slowdown) {
            // Slowness lasts exactly the cast length; amplifier 2 is level III of the effect.
            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, castTicks, 2));
        }

        int castTaskID = Bukkit.getScheduler().runTaskLater(LegendaryItems.getInstance(), () -> {
            player.playSound(player.getLocation(), Sound.BLOCK_PISTON_CONTRACT, 1, 1);
            if (!combo.tryUseAoE(player, itemStack)) {
                combo.execute(player, itemStack, target);
            }
            int cooldown = combo.getCooldownTime();
            if (cooldown > 0) {
                ADUtils.getItemHelper().startCooldown(player, itemStack, combo);
            }

            // The "cast" metadata is removed before calling stopCast, so stopCast skips the
            // cancellation message and only schedules the end of the progress timer.
            player.removeMetadata("cast", LegendaryItems.getInstance());
            stopCast(player);
        }, castTicks).getTaskId();


        // Runs at once and then every 20 ticks, once per second of the cast, with time counting
        // down from castTime; a piston sound plays while time is still positive.
        int castSoundTaskID = Bukkit.getScheduler().runTaskTimer(LegendaryItems.getInstance(), new Runnable() {
            int time = castTime;
            final int maxPoints = 25;
            @Override
            public void run() {
                if (ADUtils.is1_10()) {
                    // The green share grows as time falls. With castTime 4 and time 2, this gives
                    // 25 - 25*2/4 = 25 - 12 = 13 green and 12 red; at time 0, or for a castTime of 0,
                    // the bar is all green.
                    int currentPoints = castTime > 0 ? maxPoints - maxPoints * time / castTime : maxPoints;
                    int remainingPoints = maxPoints - currentPoints;
                    String castMessage = "[";
                    for (int points = 0; points < currentPoints; points++) {
                        castMessage += ChatColor.GREEN + "|";
                    }
                    for (int points = 0; points < remainingPoints; points++) {
                        castMessage += ChatColor.RED + "|";
                    }
                    castMessage += ChatColor.RESET + "]";
                    Utils1_10.sendActionBarMessage(player, castMessage);
                }
                if (time > 0) player.playSound(player.getLocation(), Sound.BLOCK_PISTON_EXTEND, 1, 1);
                time--;
            }
        }, 0L, 20L).getTaskId();

        // Both task ids are kept on the player so stopCast, called here or from the listener, can
        // find and cancel them.
        player.setMetadata("cast", new FixedMetadataValue(LegendaryItems.getInstance(), castTaskID));
        player.setMetadata("castSound", new FixedMetadataValue(LegendaryItems.getInstance(), castSoundTaskID));

    }

    @Override
    public void stopCast(Player player) {
        // Only a cast whose task is still recorded is announced as cancelled.
        if (player.hasMetadata("cast")) {
            int castTaskID = player.getMetadata("cast").get(0).asInt();
            Bukkit.getScheduler().cancelTask(castTaskID);
            player.removeMetadata("cast", LegendaryItems.getInstance());

            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
            player.sendMessage( ChatColor.RED + "\u00A7lCast was canceled!");
        }

        if (player.hasMetadata("castSound")) {
            int castSoundTaskID = player.getMetadata("castSound").get(0).asInt();
            // The progress timer is cancelled one second later rather than at once, so it may run
            // once more and redraw the bar before it stops.
            Bukkit.getScheduler().runTaskLater(LegendaryItems.getInstance(), () -> Bukkit.getScheduler().cancelTask(castSoundTaskID), 20L);
            player.removeMetadata("castSound", LegendaryItems.getInstance());
        }
    }
}
