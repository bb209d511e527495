package com.rensano.msh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Taps as a person makes them. ButterKnife's click listeners drop a click until the main looper
 * has run after the last one, and the toast and click throttles of ToastUtils (PictureSelector)
 * and ClickUtils keep the last time in static fields; a test that ends right after a tap or a
 * toast leaves them set for the next one, so reset() puts them back before a test.
 */
public final class Taps {

    private Taps() {
    }

    public static void reset() throws Exception {
        set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        set(Class.forName("com.luck.picture.lib.tools.ToastUtils"), "lastToastTime", 0L);
        set(Class.forName("com.rensano.msh.utils.ClickUtils"), "mTime", 0L);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A tap, after which the main looper runs. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
