package api.legendaryitems;

import java.util.List;

import net.minecraft.server.v1_10_R1.AxisAlignedBB;
import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;
import net.minecraft.server.v1_10_R1.Vec3D;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Tools for 1.10 Server Versions
 */
public class Utils1_10 {

    /**
     * Get target from player
     *
     * @param player Player that will get the target
     * @return Target Entity type of LivingEntity
     * @apiNote VERSION 1.10
     */
    public static LivingEntity getTarget(Player player) {
        // Entities are gathered within 21 blocks on each axis, one block beyond the 20-block reach
        // used below.
        List<Entity> entities = player.getNearbyEntities(21.0D, 21.0D, 21.0D);
        LivingEntity target = null;

        Vector direction = player.getEyeLocation().getDirection().normalize();
        // These are the look direction scaled to 20 blocks. Looking straight along +X gives (20,
        // 0, 0).
        double xExpand = (direction.getX() * 20);
        double yExpand = (direction.getY() * 20);
        double zExpand = (direction.getZ() * 20);
        CraftPlayer craftPlayer = (CraftPlayer) player;
        AxisAlignedBB alignedBB = craftPlayer.getHandle().getBoundingBox().a(xExpand, yExpand, zExpand);

        for (Entity entity : entities) {
            if (entity.isDead())
                continue;
            if (!(entity instanceof LivingEntity))
                continue;

            LivingEntity livingEntity = (LivingEntity) entity;

            Vector livingVec = livingEntity.getLocation().toVector();
            Vec3D point = new Vec3D(livingVec.getX(), livingVec.getY(), livingVec.getZ());
            // An entity is tested by its location point only, not by its whole body.
            boolean inPointOfView = alignedBB.a(point);
            boolean hasLineOfSight = player.hasLineOfSight(livingEntity);

            // The first entity in list order that passes both checks is returned, not the nearest
            // one. Null is returned when none passes.
            if (inPointOfView && hasLineOfSight) {
                target = livingEntity;
                break;
            }
        }

        return target;
    }

    /**
     * Sending the message to the client (player) action bar
     *
     * @param player Player that will get the message
     * @param message Message to player
     * @apiNote VERSION 1.10
     */
    public static void sendActionBarMessage(Player player, String message) {
        // Escape the text so it stays a plain JSON string value
        String escaped = String.valueOf(message).replace("\\", "\\\\").replace("\"", "\\\"");
        // The message is sent as a plain JSON text component. A null message is sent as the text
        // "null".
        PacketPlayOutChat packet = new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + escaped + "\"}"), (byte) 2);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }

}
