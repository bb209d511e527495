/*
 * Throttles clicks with one shared timestamp: a call passes only when 500 ms (canClick) or 2000 ms
 * (canClick01) have passed since the last passing call of either method, and rejected calls leave
 * the timestamp unchanged.
 */
package com.rensano.msh.utils;

public class ClickUtils {
    private static long mTime = 0;

    public static boolean canClick01() {
        long time = System.currentTimeMillis();
        if (time - mTime < 2000)
            return false;
        mTime = time;
        return true;
    }

    public static boolean canClick() {
        long time = System.currentTimeMillis();
        if (time - mTime < 500)
            return false;
        mTime = time;
        return true;
    }
}
