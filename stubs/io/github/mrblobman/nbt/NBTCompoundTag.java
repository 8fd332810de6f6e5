// Stand-in for the NBT library io.github.mrblobman.nbt, which is not served here: only the members this project calls.
package io.github.mrblobman.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTCompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public int getInt(String key) {
        return (Integer) values.get(key);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return (String) values.get(key);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public NBTListTag getList(String key) {
        return (NBTListTag) values.get(key);
    }

    public void putList(String key, NBTListTag list) {
        values.put(key, list);
    }

    public void remove(String key) {
        values.remove(key);
    }

    NBTCompoundTag copy() {
        NBTCompoundTag copy = new NBTCompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof NBTListTag ? ((NBTListTag) value).copy() : value));
        return copy;
    }
}
