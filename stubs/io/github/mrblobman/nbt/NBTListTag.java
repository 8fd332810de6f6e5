// Stand-in for the NBT library io.github.mrblobman.nbt, which is not served here: only the members this project calls.
package io.github.mrblobman.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTListTag {
    private final List<NBTStringTag> tags = new ArrayList<>();

    public void add(NBTStringTag tag) {
        tags.add(tag);
    }

    public int size() {
        return tags.size();
    }

    public NBTStringTag get(int index) {
        return tags.get(index);
    }

    NBTListTag copy() {
        NBTListTag copy = new NBTListTag();
        copy.tags.addAll(tags);
        return copy;
    }
}
