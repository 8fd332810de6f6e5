/*
 * One registered item. It builds its ItemStack from a material and reacts when its holder hits an
 * entity or shoots a bow. It also finds one of its combos from a click sequence. Its damage,
 * maximum combo, needed class and standard material are read when the stack is built and used.
 */
package api.aimandev.interfaces.legendaryitems;

import api.aimandev.enums.legendaryitems.EnumClickType;
import api.aimandev.interfaces.legendaryclasses.IPlayerClass;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface IRPGItem {
    double onEntityAttack(LivingEntity damagedEntity, Player damager);

    boolean onShoot(Entity arrow, Player shooter);

    ItemStack getItem(Material material);

    IRPGItem addCombo(ICombo combo);

    ICombo getByClicks(EnumClickType[] clicks);

    IRPGItem setDamage(int damage);

    int getDamage();

    int getMaxCombo();

    IPlayerClass getNeededClass();

    Material getStandartMaterial();

    short getItemDamage();
}
