/*
 * A combo's wait before it runs, and whether that wait slows the player.
 */
package api.aimandev.interfaces.legendaryitems;

public interface ICast {
    int getCastTime();

    ICast setSlowdownOnCast(boolean slowdown);

    boolean getSlowdownOnCast();
}
