/*
 * A player's class, reduced to its name; an item's needed class has this type too.
 */
package api.aimandev.interfaces.legendaryclasses;

public interface IPlayerClass {
    String getClassName();
}
