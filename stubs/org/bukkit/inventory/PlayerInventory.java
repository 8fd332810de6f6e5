// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

/**
 * The held slot is the first one.
 */
public class PlayerInventory implements Iterable<ItemStack> {
    private final ItemStack[] items = new ItemStack[36];

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack getItemInMainHand() {
        return items[0];
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(items).iterator();
    }
}
