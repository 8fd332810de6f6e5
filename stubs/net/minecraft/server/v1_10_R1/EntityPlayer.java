// Stand-in for the CraftBukkit/NMS v1_10_R1 server internals, which are not served here: only the members this project calls.
package net.minecraft.server.v1_10_R1;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class EntityPlayer {
    private final Player player;
    public final PlayerConnection playerConnection;

    public EntityPlayer(Player player) {
        this.player = player;
        this.playerConnection = new PlayerConnection(player);
    }

    /**
     * The player's box: 0.6 blocks wide and 1.8 high, standing on its location.
     */
    public AxisAlignedBB getBoundingBox() {
        Location at = player.getLocation();
        return new AxisAlignedBB(at.getX() - 0.3, at.getY(), at.getZ() - 0.3, at.getX() + 0.3, at.getY() + 1.8, at.getZ() + 0.3);
    }
}
