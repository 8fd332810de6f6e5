/*
 * Drives the plug-ins only through server events and ticks. It checks what the player, the mobs
 * and the stacks receive: stored clicks under "li", chat, action-bar and effect lines, and whether
 * events were cancelled. Each test starts from ServerTest's fresh server, so the axe, zombie and
 * player are new every time, and premium is turned off after each test.
 */
package api.legendaryitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.aimandev.enums.legendaryitems.EnumClickType;
import api.aimandev.utils.ADUtils;
import api.legendaryclasses.LegendaryClasses;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

/**
 * One test a feature, as a player meets it on the running server.
 */
public class FeaturesTest extends ServerTest {
    /**
     * Shorthand for the click arrays that getByClicks and the Combo constructor take.
     */
    static final EnumClickType L = EnumClickType.LEFT_CLICK;

    @Test
    public void enabledPluginReceivesClicks() {
        // A single left click is taken by the plug-in: its event comes back cancelled and one
        // click is stored in the stack's "li" list.
        assertTrue(clicks(axe, "L")[0].isCancelled());
        assertEquals(1, tag(axe).getList("li").size());
    }

    @Test
    public void examplePluginDefinesItems() {
        // These three keys exist only once both plug-ins are enabled in ServerTest; RulesTest
        // builds its stacks from the same three.
        for (String key : new String[] {"example", "exampleMat", "exampleMat2"}) {
            assertTrue(key, ADUtils.getItemHelper().hasItem(key));
        }
    }

    @Test
    public void itemStackCarriesNameLoreKeyAndDamage() {
        ((RPGItem) LegendaryItems.getItems().get("example")).setItemDamage(5);
        // The item damage was set on the registered item before this stack is built, and it shows
        // up below as the stack's durability.
        ItemStack stack = item("example", null);
        ItemMeta meta = stack.getItemMeta();
        assertEquals("Example", meta.getDisplayName());
        // E and C line up with other tests. RLL's 15E/4C matches the 80-tick wait in
        // cooldownRefusesUntilRestored at 20 ticks a second, and RulesTest's 30 energy pays for
        // exactly two uses.
        assertEquals(Arrays.asList("\u00a7rDamage: 7\u00a7c\u00a7l\u2665", "", "First line", "Second line", "",
                "\u00a7r\u00a7lLLL Combo (10E/2C)", "\u00a7r - It is LLL combo!",
                "\u00a7r\u00a7lLRL Combo (5E/3C)", "\u00a7r - It is LRL combo!",
                "\u00a7r\u00a7lRLL Combo (15E/4C)", "\u00a7r - It is RLL combo!"), meta.getLore());
        assertTrue(meta.spigot().isUnbreakable());
        assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
        // The registry key is stored in the stack's tag under regKey; the join test checks that it
        // survives a rebuild.
        assertEquals("example", tag(stack).getString("regKey"));
        assertEquals(5, stack.getDurability());
    }

    @Test
    public void threeLeftClicksRunTheLLLCombo() {
        // All three clicks are cancelled, but the combo reports only after 40 ticks because LLL
        // has a cast. The message names the zombie one block ahead as the target.
        for (PlayerInteractEvent click : clicks(axe, "LLL")) {
            assertTrue(click.isCancelled());
        }
        server.runTicks(40);
        assertEquals(1, count(player, "LLL AoE Combo. Entity target: Zombie"));
    }

    @Test
    public void cooldownRefusesUntilRestored() {
        // The first RLL starts the cooldown, so the second sequence right after it is refused
        // once; 80 ticks later the player is told the combo is ready.
        clicks(axe, "RLL");
        clicks(axe, "RLL");
        assertEquals(1, count(player, "wasn't restored!"));
        server.runTicks(80);
        assertEquals(1, count(player, "Now you can use \u00a7rRLL Combo"));
        clicks(axe, "RLL");
        // frequency counts only whole lines equal to "RLL Combo", unlike count, which matches any
        // line containing the text; so the refusal and ready messages don't add to it, and the
        // total is 2.
        assertEquals(2, Collections.frequency(player.getReceived(), "RLL Combo"));
    }

    @Test
    public void castRunsAfterItsTimeAndAHitCancelsIt() {
        clicks(axe, "LLL");
        // Starting the cast slows the player for 40 ticks, the same length as the cast itself.
        assertEquals(1, count(player, "effect SLOW 40 ticks, amplifier 2"));
        // At tick 39 the combo has not run and two action-bar lines starting with "[" have
        // arrived; the 40th tick runs it.
        server.runTicks(39);
        assertEquals(0, count(player, "LLL AoE"));
        assertEquals(2, count(player, "action bar ["));
        server.runTicks(1);
        assertEquals(1, count(player, "LLL AoE"));

        // 40 ticks pass before the next sequence, the length of LLL's 2C in the lore.
        server.runTicks(40);
        clicks(axe, "LLL");
        // The zombie hits the player in mid-cast, which cancels the cast. The player is told once,
        // and after the full 40 ticks the LLL count is still 1.
        plugins.callEvent(new EntityDamageByEntityEvent(zombie, player, 2));
        assertEquals(1, count(player, "Cast was canceled!"));
        server.runTicks(40);
        assertEquals(1, count(player, "LLL AoE"));

        // The Cast default, a time of 0, runs on the next tick with a full bar.
        LegendaryItems.getItems().get("example").getByClicks(new EnumClickType[] {L, L, L}).setCast(new Cast());
        // The cast is swapped on the registered combo while the axe stack built earlier stays the
        // same. The swap still takes effect on that axe.
        clicks(axe, "LLL");
        server.runTicks(21);
        assertEquals(2, count(player, "LLL AoE"));
    }

    @Test
    public void targetIsTheMobLookedAt() {
        // The zombie is removed so that only the two new mobs can be picked as the target.
        server.getWorld().getEntities().remove(zombie);
        // The player stands at x 0 facing +X. Ahead is 5 blocks straight along that line; Aside is
        // 2 along and 1 to the side, so it is nearer, at about 2.24.
        LivingEntity ahead = mob("Ahead", 5, 0);
        LivingEntity aside = mob("Aside", 2, 1);
        Entity[] target = new Entity[1];
        RPGItem probe = new RPGItem("Probe", new String[] {"probe"}, "probe", 2, Material.IRON_SWORD);
        // This combo only records the target it is given, so the test reads the target choice
        // directly.
        probe.addCombo(new Combo("Probe", new String[] {"probe"}, new EnumClickType[] {L, L}) {
            @Override
            public void execute(Player player, ItemStack usedStack, Entity entity) {
                target[0] = entity;
            }
        });
        ItemStack stack = probe.getItem(Material.IRON_SWORD);
        clicks(stack, "LL");
        // With the default version the mob straight ahead is chosen even though Aside is nearer.
        // Once the server reports 1.12.2, the nearer mob off the line is chosen instead.
        assertSame(ahead, target[0]);
        server.setBukkitVersion("1.12.2-R0.1-SNAPSHOT");
        clicks(stack, "LL");
        assertSame(aside, target[0]);
    }

    @Test
    public void neededClassRefusesOtherClasses() {
        // The class plug-in is enabled only in tests that need it; everywhere else ServerTest
        // leaves the class helper null.
        LegendaryClasses classes = new LegendaryClasses();
        plugins.enablePlugin(classes);
        classes.setClass(player, () -> "Warrior");
        ItemStack staff = ((RPGItem) new RPGItem("Staff", new String[] {"staff"}, "staff", 3, Material.IRON_SWORD)
                .setNeededClass(() -> "Mage")).getItem(Material.IRON_SWORD);
        // A Warrior's click is not cancelled and is answered with a refusal. The Mage set next is
        // a different lambda from the item's, yet it is accepted, so classes are matched by equal
        // names, not only by the same object.
        assertFalse(clicks(staff, "L")[0].isCancelled());
        assertEquals(1, count(player, "You can't use this item!"));
        classes.setClass(player, () -> "Mage");
        assertTrue(clicks(staff, "L")[0].isCancelled());
    }

    @Test
    public void premiumAttackSetsTheItemsDamage() throws Exception {
        // Premium has no setter, so it is flipped by reflection; ServerTest turns it off again
        // after each test.
        setPremium(true);
        // With the example axe in slot 0, a hit of 5 ends at 0, and the example item sends its own
        // message.
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player, zombie, 5);
        plugins.callEvent(hit);
        assertEquals(0, hit.getDamage(), 0);
        assertEquals(1, count(player, "You damaged: Zombie, but i disabled all damage"));

        // With exampleMat in slot 0 in place of the axe, the same hit of 5 becomes 4 and the
        // zombie is poisoned.
        player.getInventory().setItem(0, item("exampleMat", Material.IRON_SWORD));
        hit = new EntityDamageByEntityEvent(player, zombie, 5);
        plugins.callEvent(hit);
        assertEquals(4, hit.getDamage(), 0);
        assertEquals(1, count(zombie, "effect POISON 100 ticks, amplifier 2"));
    }

    @Test
    public void premiumBowShotIsCancelledByOnShoot() throws Exception {
        // onShoot returning true cancels the shot and false leaves it alone; without premium,
        // RulesTest expects no cancellation at all.
        setPremium(true);
        assertTrue(shoot(bow(true)).isCancelled());
        assertFalse(shoot(bow(false)).isCancelled());
    }

    @Test
    public void premiumJoinRebuildsItemsKeepingTheirMaterial() throws Exception {
        setPremium(true);
        ItemMeta old = axe.getItemMeta();
        old.setLore(Arrays.asList("old"));
        player.getInventory().setItem(1, item("exampleMat", Material.IRON_SWORD));
        plugins.callEvent(new PlayerJoinEvent(player));
        // Until tick 19 slot 0 still holds the very same axe object. After tick 20 its lore equals
        // that of a freshly built example stack.
        server.runTicks(19);
        assertSame(axe, player.getInventory().getItem(0));
        server.runTicks(1);
        assertEquals(item("example", null).getItemMeta().getLore(), player.getInventory().getItem(0).getItemMeta().getLore());
        // The exampleMat stack in slot 1 keeps its iron sword material and its registry key
        // through the rebuild.
        assertEquals(Material.IRON_SWORD, player.getInventory().getItem(1).getType());
        assertEquals("exampleMat", tag(player.getInventory().getItem(1)).getString("regKey"));
    }

    @Test
    public void dropClearsClicksAndCancelsTheCast() {
        clicks(axe, "LLLL");
        // Dropping the held axe removes its "li" list and cancels the running LLL cast, which then
        // never reports, even after 60 ticks.
        plugins.callEvent(new PlayerDropItemEvent(player, new Item(player.getLocation(), axe)));
        assertFalse(tag(axe).hasKey("li"));
        assertEquals(1, count(player, "Cast was canceled!"));
        server.runTicks(60);
        assertEquals(0, count(player, "LLL AoE"));
    }
}
