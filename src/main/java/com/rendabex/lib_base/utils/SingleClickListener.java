package com.rendabex.lib_base.utils;

/**
 * Filters out repeated clicks.
 */
public class SingleClickListener {
    /**
     * The field is static, so one time window is shared by every caller of singleClick.
     */
    private static long lastClickTime;

    /**
     * @return false for a click that comes within ms of the last accepted one
     */
    public static boolean singleClick(long ms) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < ms) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
