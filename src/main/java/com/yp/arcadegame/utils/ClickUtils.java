/*
 * Throttles clicks across the whole app: canClick01 returns true at most once every 2000 ms, using
 * one shared static timestamp.
 */
package com.yp.arcadegame.utils;

public class ClickUtils {
    private static long mTime;

    public static boolean canClick01() {
        long time = System.currentTimeMillis();
        if (time - mTime < 2000) {
            return false;
        }
        mTime = time;
        return true;
    }
}
