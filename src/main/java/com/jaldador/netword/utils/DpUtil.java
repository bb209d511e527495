/*
 * Converts density-independent pixels to pixels.
 */
package com.jaldador.netword.utils;

import android.content.Context;

public class DpUtil {

    /**
     * dp to pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating, so 10 dp at density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
