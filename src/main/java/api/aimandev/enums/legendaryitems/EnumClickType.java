/*
 * The two mouse buttons that a combo's click sequence is made of.
 */
package api.aimandev.enums.legendaryitems;

public enum EnumClickType {
    LEFT_CLICK, RIGHT_CLICK
}
