// Stand-in for the NBT library io.github.mrblobman.nbt, which is not served here: only the members this project calls.
package io.github.mrblobman.nbt;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.inventory.ItemStack;

/**
 * Reads and writes the tags that each stack carries of its own.
 */
public class ItemIODelegate {
    private final Map<ItemStack, NBTCompoundTag> tags = new WeakHashMap<>();

    /**
     * A copy of the stack's tags, empty when it has none.
     */
    public NBTCompoundTag read(ItemStack stack) {
        return tags.containsKey(stack) ? tags.get(stack).copy() : new NBTCompoundTag();
    }

    public void write(ItemStack stack, NBTCompoundTag tag) {
        tags.put(stack, tag.copy());
    }
}
