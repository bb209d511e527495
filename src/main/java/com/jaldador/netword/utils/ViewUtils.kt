/*
 * Kotlin helpers: a click-listener shorthand and a dp-to-pixel conversion with DpUtil's rounding.
 */
package com.jaldador.netword.utils

import android.content.Context
import android.view.View

fun View.click(action: (View) -> Unit) = setOnClickListener(action)

/** dp to pixels, rounded. */
fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
