// Stand-in for the CraftBukkit/NMS v1_10_R1 server internals, which are not served here: only the members this project calls.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat {
    final IChatBaseComponent component;
    final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }
}
