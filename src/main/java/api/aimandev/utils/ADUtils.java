package api.aimandev.utils;

import api.aimandev.interfaces.legendaryclasses.IClassHelper;
import api.aimandev.interfaces.legendaryitems.IItemHelper;

/**
 * Holds the helpers that the plug-ins hand in when they are enabled.
 */
public class ADUtils {
    private static IItemHelper itemHelper;
    private static IClassHelper classHelper;

    public static IItemHelper getItemHelper() {
        return itemHelper;
    }

    public static void setItemHelper(IItemHelper helper) {
        itemHelper = helper;
    }

    /**
     * Null while no class plug-in has handed one in.
     */
    public static IClassHelper getClassHelper() {
        return classHelper;
    }

    public static void setClassHelper(IClassHelper helper) {
        classHelper = helper;
    }

    public static boolean is1_10() {
        return itemHelper.is1_10();
    }
}
