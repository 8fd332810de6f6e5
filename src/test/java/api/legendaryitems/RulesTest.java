/*
 * Checks the edge rules the features rest on: which material a stack gets, when stored clicks
 * expire, a bow's first right click, unknown sequences, energy, area radius, cast cancelling on
 * slot or hand change, and how attack results and premium gate damage, shots and join rebuilds.
 */
package api.legendaryitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.legendaryclasses.LegendaryClasses;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/**
 * The rules the features rest on, related cases together.
 */
public class RulesTest extends ServerTest {
    @Test
    public void standardMaterialWinsUnlessAirOrNull() {
        // The example item keeps its diamond axe whatever material is asked for. exampleMat and
        // exampleMat2 take the material asked for, and exampleMat2 gives null when none is given.
        assertEquals(Material.DIAMOND_AXE, item("example", Material.IRON_SWORD).getType());
        assertEquals(Material.IRON_SWORD, item("exampleMat", Material.IRON_SWORD).getType());
        assertEquals(Material.BOW, item("exampleMat2", Material.BOW).getType());
        assertNull(item("exampleMat2", null));
    }

    @Test
    public void clicksExpireThirtyTicksAfterTheLastOne() {
        // Each click restarts the 30-tick window. 29 ticks after the second click both clicks are
        // still stored; one more tick clears the list.
        clicks(axe, "L");
        server.runTicks(29);
        clicks(axe, "L");
        server.runTicks(29);
        assertEquals(2, tag(axe).getList("li").size());
        server.runTicks(1);
        assertFalse(tag(axe).hasKey("li"));
    }

    @Test
    public void firstRightClickWithABowIsLeftToTheBow() {
        // A lone right click with a bow is neither cancelled nor stored, so the bow can still
        // draw. Once a left click has started a sequence, the right click is stored and cancelled.
        ItemStack bow = bow(false);
        assertFalse(clicks(bow, "R")[0].isCancelled());
        assertFalse(tag(bow).hasKey("li"));
        assertTrue(clicks(bow, "LR")[1].isCancelled());
        assertEquals(2, tag(bow).getList("li").size());
    }

    @Test
    public void unknownSequenceSaysSoAndStartsAgain() {
        // LRR matches none of the example item's combos, so the player is told and the stored
        // clicks are cleared.
        clicks(axe, "LRR");
        assertEquals(1, count(player, "Such combo not exists!"));
        assertFalse(tag(axe).hasKey("li"));
    }

    @Test
    public void energyIsTakenThroughTheClassHelper() {
        LegendaryClasses classes = new LegendaryClasses();
        plugins.enablePlugin(classes);
        // With 30 energy and RLL costing 15: the first use leaves 15 and the second is refused by
        // cooldown. The third, 80 ticks later, leaves 0, and the fourth is refused for lack of
        // energy.
        classes.setEnergy(player, 30);
        clicks(axe, "RLL");
        assertEquals(1, count(player, "RLL Combo"));
        // A combo still on cooldown costs nothing and plays no success sound.
        clicks(axe, "RLL");
        assertEquals(1, count(player, "ENTITY_EXPERIENCE_ORB_PICKUP"));
        server.runTicks(80);
        clicks(axe, "RLL");
        server.runTicks(80);
        clicks(axe, "RLL");
        assertEquals(1, count(player, "Not enough energy!"));
    }

    @Test
    public void areaComboRunsOnEachEntityInItsRadius() {
        // The zombie is 1 block away, Beside 2 and Far 3. The test expects the LLL area to reach 2
        // but not 3.
        mob("Beside", 0, 2);
        mob("Far", 3, 0);
        clicks(axe, "LLL");
        server.runTicks(40);
        assertEquals(1, count(player, "Entity target: Zombie"));
        assertEquals(1, count(player, "Entity target: Beside"));
        assertEquals(0, count(player, "Entity target: Far"));
    }

    @Test
    public void slotChangeAndHandSwapCancelTheCast() {
        // Changing the held slot and swapping hands each cancel a freshly started LLL cast.
        for (Event cancel : new Event[] {new PlayerItemHeldEvent(player, 0), new PlayerSwapHandItemsEvent(player, null, axe)}) {
            clicks(axe, "LLL");
            plugins.callEvent(cancel);
        }
        assertEquals(2, count(player, "Cast was canceled!"));
        server.runTicks(40);
        assertEquals(0, count(player, "LLL AoE"));
    }

    /**
     * Hits the zombie for 5 while holding a fresh Club whose attack result and item damage are
     * given, and returns the damage the event ends with.
     */
    double hitWith(double attackResult, int itemDamage) {
        RPGItem club = new RPGItem("Club", new String[] {"club"}, "club", 3, Material.IRON_SWORD) {
            @Override
            public double onEntityAttack(LivingEntity damagedEntity, Player damager) {
                return attackResult;
            }
        };
        club.setDamage(itemDamage);
        player.getInventory().setItem(0, club.getItem(Material.IRON_SWORD));
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player, zombie, 5);
        plugins.callEvent(hit);
        return hit.getDamage();
    }

    @Test
    public void negativeAttackResultsKeepTheHitsDamage() throws Exception {
        setPremium(true);
        // A negative attack result leaves the 5 untouched, whether the item's damage is 0 or 9.
        assertEquals(5, hitWith(-1, 0), 0);
        assertEquals(5, hitWith(-2, 9), 0);
    }

    @Test
    public void withoutPremiumDamageShotsAndStacksStay() {
        // Without premium, an attack result of 0 does not replace the 5, and an onShoot of true
        // does not cancel the shot.
        assertEquals(5, hitWith(0, 0), 0);
        assertFalse(shoot(bow(true)).isCancelled());

        // This is the Club that hitWith put in slot 0. After the join, 20 ticks is under the
        // 30-tick click expiry, so the join itself cleared the click while leaving the same stack
        // object.
        ItemStack stack = player.getInventory().getItem(0);
        clicks(stack, "L");
        plugins.callEvent(new PlayerJoinEvent(player));
        server.runTicks(20);
        assertSame(stack, player.getInventory().getItem(0));
        assertFalse(tag(stack).hasKey("li"));
    }
}
