package com.rensano.msh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/**
 * Taps as a person makes them: ButterKnife's click listeners drop a click until the main looper
 * has run after the last one.
 */
public final class Taps {

    private Taps() {
    }

    /** A tap, after which the main looper runs. */
    public static void click(View view) {
        view.performClick();
        // Idling lets the debounce re-enable, so the next tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
