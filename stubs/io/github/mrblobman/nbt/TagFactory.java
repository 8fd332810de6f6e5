// Stand-in for the NBT library io.github.mrblobman.nbt, which is not served here: only the members this project calls.
package io.github.mrblobman.nbt;

public class TagFactory {
    private static final TagFactory INSTANCE = new TagFactory();
    private final ItemIODelegate itemIODelegate = new ItemIODelegate();

    public static TagFactory get() {
        return INSTANCE;
    }

    public ItemIODelegate getItemIODelegate() {
        return itemIODelegate;
    }

    public NBTListTag newListTag() {
        return new NBTListTag();
    }

    public NBTStringTag newStringTag(String value) {
        return new NBTStringTag(value);
    }
}
