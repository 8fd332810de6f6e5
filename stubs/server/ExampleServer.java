// Stand-in for the host program: a plain server session that enables both plug-ins and lets one
// player use the example item. What the player receives is printed.
package server;

import api.legendaryitems.LegendaryItems;

import me.talraren.itemexample.ItemExample;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

public class ExampleServer {
    public static void main(String[] args) {
        Server server = Bukkit.getServer();
        PluginManager plugins = server.getPluginManager();
        plugins.enablePlugin(new LegendaryItems());
        plugins.enablePlugin(new ItemExample());

        // The player looks along +X at a zombie one block in front.
        CraftPlayer player = new CraftPlayer("Steve", new Location(server.getWorld(), 0, 64, 0, -90, 0));
        new LivingEntity(EntityType.ZOMBIE, "Zombie", new Location(server.getWorld(), 1, 64, 0));
        player.getInventory().setItem(0, LegendaryItems.getItems().get("example").getItem(Material.DIAMOND_AXE));
        plugins.callEvent(new PlayerJoinEvent(player));

        for (int click = 0; click < 3; click++) {
            plugins.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, player.getInventory().getItemInMainHand()));
            server.runTicks(5);
        }
        // The cast takes 2 seconds and the cooldown 2 more.
        server.runTicks(100);
    }
}
