/*
 * Gives each test a new Server set as Bukkit's, with both plug-ins enabled through its plugin
 * manager. It also provides helpers to click, shoot, build registered stacks and read stack tags;
 * the assertions read state through these or through the lines entities receive. The item map and
 * the class helper are static, so they are reset before enabling, or one test's items and classes
 * would carry over into the next.
 */
package api.legendaryitems;

import api.aimandev.utils.ADUtils;

import io.github.mrblobman.nbt.NBTCompoundTag;
import io.github.mrblobman.nbt.TagFactory;

import java.lang.reflect.Field;

import me.talraren.itemexample.ItemExample;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.After;
import org.junit.Before;

/**
 * A fresh server with both plug-ins enabled, a player looking along +X with the example axe in
 * hand, and a zombie one block in front.
 */
public abstract class ServerTest {
    Server server;
    PluginManager plugins;
    CraftPlayer player;
    LivingEntity zombie;
    ItemStack axe;

    @Before
    public void startServer() {
        server = new Server();
        Bukkit.setServer(server);
        ADUtils.setClassHelper(null);
        LegendaryItems.getItems().clear();
        plugins = server.getPluginManager();
        plugins.enablePlugin(new LegendaryItems());
        plugins.enablePlugin(new ItemExample());
        // Yaw -90 faces +X, so the zombie at x 1 is one block straight ahead.
        player = new CraftPlayer("Steve", at(0, 0, -90));
        zombie = mob("Zombie", 1, 0);
        axe = item("example", Material.DIAMOND_AXE);
        player.getInventory().setItem(0, axe);
    }

    @After
    public void premiumOff() throws Exception {
        setPremium(false);
    }

    /**
     * The field is static, hence the null target object.
     */
    static void setPremium(boolean premium) throws Exception {
        Field field = LegendaryItems.class.getDeclaredField("premium");
        field.setAccessible(true);
        field.setBoolean(null, premium);
    }

    /**
     * Every position shares y 64 and pitch 0, so the view is level and only x, z and yaw differ.
     */
    Location at(double x, double z, float yaw) {
        return new Location(server.getWorld(), x, 64, z, yaw, 0);
    }

    LivingEntity mob(String name, double x, double z) {
        // Every mob has the zombie type; only the name tells them apart in messages.
        return new LivingEntity(EntityType.ZOMBIE, name, at(x, z, 0));
    }

    static ItemStack item(String key, Material material) {
        // An unregistered key makes the map lookup give null, and the getItem call then throws
        // NullPointerException.
        return LegendaryItems.getItems().get(key).getItem(material);
    }

    static NBTCompoundTag tag(ItemStack stack) {
        return TagFactory.get().getItemIODelegate().read(stack);
    }

    /**
     * Clicks with the stack, L for left and R for right; gives the events.
     */
    PlayerInteractEvent[] clicks(ItemStack stack, String pattern) {
        PlayerInteractEvent[] events = new PlayerInteractEvent[pattern.length()];
        for (int i = 0; i < events.length; i++) {
            // Any character other than L counts as a right click, and every click is an air click.
            Action action = pattern.charAt(i) == 'L' ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR;
            events[i] = new PlayerInteractEvent(player, action, stack);
            // The events are fired one after another with no ticks in between, so a pattern acts
            // as one quick sequence.
            plugins.callEvent(events[i]);
        }
        return events;
    }

    static ItemStack bow(boolean cancelShot) {
        return new RPGItem("Bow", new String[] {"bow"}, "bow", 3, Material.BOW) {
            @Override
            public boolean onShoot(Entity arrow, Player shooter) {
                return cancelShot;
            }
        }.getItem(Material.BOW);
    }

    EntityShootBowEvent shoot(ItemStack bow) {
        EntityShootBowEvent shot = new EntityShootBowEvent(player, bow, new Entity(EntityType.ARROW, "Arrow", player.getLocation()));
        plugins.callEvent(shot);
        return shot;
    }

    static long count(Entity entity, String part) {
        // Matches any received line that contains the text, so a short part such as "LLL AoE" also
        // counts the longer combo message.
        return entity.getReceived().stream().filter(line -> line.contains(part)).count();
    }
}
