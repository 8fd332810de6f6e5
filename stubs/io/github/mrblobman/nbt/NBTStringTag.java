// Stand-in for the NBT library io.github.mrblobman.nbt, which is not served here: only the members this project calls.
package io.github.mrblobman.nbt;

public class NBTStringTag {
    private final String value;

    public NBTStringTag(String value) {
        this.value = value;
    }

    /**
     * Prints as its value in double quotes.
     */
    @Override
    public String toString() {
        return "\"" + value + "\"";
    }
}
