// Stand-in for the CraftBukkit/NMS v1_10_R1 server internals, which are not served here: only the members this project calls.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {
    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    /**
     * Type 2 is shown on the action bar, any other in the chat.
     */
    public void sendPacket(PacketPlayOutChat packet) {
        player.receive((packet.type == 2 ? "action bar " : "") + packet.component.toPlainText());
    }
}
