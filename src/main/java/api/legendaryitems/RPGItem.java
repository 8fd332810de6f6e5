/*
 * Defines an RPG item type that registers itself under its key when constructed, keeps an ordered
 * list of combos, and turns this data into item stacks. getItem picks the material, builds lore
 * from class, damage, description and combos, then stores the key as an NBT string. getByClicks
 * maps a click sequence to a combo, and the setters return this for chaining.
 */
package api.legendaryitems;

import api.aimandev.enums.legendaryitems.EnumClickType;
import api.aimandev.interfaces.legendaryclasses.IPlayerClass;
import api.aimandev.interfaces.legendaryitems.ICombo;
import api.aimandev.interfaces.legendaryitems.IRPGItem;
import api.aimandev.utils.ADUtils;

import io.github.mrblobman.nbt.NBTCompoundTag;
import io.github.mrblobman.nbt.TagFactory;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RPGItem implements IRPGItem {

    private String displayName;
    private String[] lore;
    private String key;
    private int maxCombo = 0;
    private Material standartMaterial;
    /**
     * Insertion order decides both the lore order and which combo getByClicks returns first.
     */
    private List<ICombo> combos;
    private int damage;
    /**
     * Kept as an int but narrowed to short wherever it is used, so values outside short range
     * wrap.
     */
    private int itemDamage;
    private IPlayerClass neededClass;
    private boolean showComboInfo;

    public RPGItem(String name, String[] loreArray, String keyForRegistration, int maxComboForItem, Material mat) {
        this.displayName = name;
        this.lore = loreArray;
        this.key = keyForRegistration;
        this.maxCombo = maxComboForItem;
        this.standartMaterial = mat;
        // The registry receives this object before combos is created and before the defaults below
        // are set.
        ADUtils.getItemHelper().registerItem(key, this);
        combos = new ArrayList<>();
        setDamage(0);
        setShowComboInfo(true);
    }

    @Override
    public double onEntityAttack(LivingEntity damagedEntity, Player damager) {
        return 0;
    }

    @Override
    public boolean onShoot(Entity arrow, Player shooter) {
        return false;
    }

    @Override
    public ItemStack getItem(Material material) {
        // A set, non-AIR standard material always wins over the argument: DIAMOND_AXE gives an axe
        // for any input, while AIR or null falls back to the caller's material.
        if(standartMaterial != null) {
            if(standartMaterial != Material.AIR) {
                material = standartMaterial;
            }
        }
        // Reached only when both the standard material and the argument are null.
        if(material == null) {
            return null;
        }
        return getItem(new ItemStack(material));
    }

    public ItemStack getItem(ItemStack stack) {
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(displayName);
        List<String> loreLines = new ArrayList<>();
        IPlayerClass neededClass = getNeededClass();
        if(neededClass != null)
            loreLines.add(ChatColor.RESET + neededClass.getClassName());
        // The blank line after the damage line is added only when that line exists, which needs
        // damage above 0.
        if(damage > 0) {
            loreLines.add(ChatColor.RESET + "Damage: " + damage + ChatColor.RED + "§l♥");
            loreLines.add("");
        }
        for(String desc: lore) {
            loreLines.add(desc);
        }
        if(canShowComboInfo()) {
            loreLines.add("");
            for (ICombo combo : combos) {
                // For 10 energy and cooldown 2 this header reads "LLL Combo (10E/2C)".
                loreLines.add(ChatColor.RESET + "§l" + combo.getComboName() + " (" + combo.getSubtractEnergy() + "E/" + combo.getCooldownTime() + "C)");
                // Each combo needs at least one description line: the first gets a " - " prefix
                // and the rest are added as they are.
                loreLines.add(ChatColor.RESET + " - " + combo.getDescription()[0]);
                for (int i = 1; i < combo.getDescription().length; i++) {
                    loreLines.add(ChatColor.RESET + combo.getDescription()[i]);
                }
            }
        }
        meta.setLore(loreLines);
        meta.spigot().setUnbreakable(true);
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_UNBREAKABLE);

        // The NBT compound is read back from the stack next, so the new meta must already be
        // stored on it.
        stack.setItemMeta(meta);

        TagFactory tagFactory = TagFactory.get();
        NBTCompoundTag keyCompound = tagFactory.getItemIODelegate().read(stack);
        // Puts the registration key on the stack so the stack can be traced back to this
        // definition.
        keyCompound.putString("regKey", key);
        tagFactory.getItemIODelegate().write(stack, keyCompound);

        stack.setDurability((short) itemDamage);

        return stack;
    }

    @Override
    public IRPGItem addCombo(ICombo combo) {
        combos.add(combo);
        return this;
    }

    @Override
    public ICombo getByClicks(EnumClickType[] clicks) {
        // Both click lists are joined into strings of enum names and compared, so the lengths and
        // order must match exactly. The first combo that matches is returned, and null is returned
        // if none does.
        for(ICombo combo: combos) {
            EnumClickType[] clickTypes = combo.getClicks();
            String comboSequence = "";
            String clickedSequence = "";
            for(int i = 0; i < clickTypes.length; i++) {
                EnumClickType click = clickTypes[i];
                comboSequence+=click.toString();
            }
            for(int i = 0; i < clicks.length; i++) {
                EnumClickType click = clicks[i];
                clickedSequence += click.toString();
            }
            if(comboSequence.equals(clickedSequence)) {
                return combo;
            }
        }
        return null;
    }

    @Override
    public IRPGItem setDamage(int damage) {
        this.damage = damage;
        return this;
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public int getMaxCombo() {
        return maxCombo;
    }

    public IRPGItem setItemDamage(int damage) {
        itemDamage = damage;
        return this;
    }

    public IRPGItem setNeededClass(IPlayerClass neededClass) {
        this.neededClass = neededClass;
        return this;
    }

    @Override
    public IPlayerClass getNeededClass() {
        return neededClass;
    }

    @Override
    public Material getStandartMaterial() {
        return standartMaterial;
    }

    @Override
    public short getItemDamage() {
        return (short) itemDamage;
    }

    public boolean canShowComboInfo() {
        return showComboInfo;
    }

    public IRPGItem setShowComboInfo(boolean show) {
        showComboInfo = show;
        return this;
    }
}
