/*
 * Shows a bottom-anchored confirmation dialog with a message, two choice buttons and a cancel
 * button. setWindowAttributes sizes and positions the window, and createView builds the content.
 * Tapping either choice highlights it, resets the other's background, runs the matching callback
 * and dismisses. The cancel button only dismisses and runs neither callback.
 */
package com.rensano.msh.weight

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.commonui.baseui.BaseDialogFragment
import com.noober.background.drawable.DrawableCreator
import com.rensano.msh.R
import com.rensano.msh.utils.dp
import com.jaldador.netword.utils.DpUtil
import com.jaldador.netword.utils.click

class PropDialog(
    private val msg: String,
    val onSure: () -> Unit, val onCancel: () -> Unit
) : BaseDialogFragment() {

    override fun setWindowAttributes(window: Window) {
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        // The width is fixed at 343dp converted to pixels. Because gravity is BOTTOM, the y offset
        // lifts the dialog 22dp above the bottom edge.
        attributes.width = DpUtil.dp2px(requireActivity(), 343f)
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.y = DpUtil.dp2px(requireActivity(), 22f)
        window.attributes = attributes
    }

    override fun createView(): View {
        // Inflated with a null parent, so no parent layout params are applied to the root.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_prop, null)
        view.findViewById<TextView>(R.id.tv_spec).text = msg
        view.findViewById<View>(R.id.tv_stop).click {
            it.background = ContextCompat.getDrawable(view.context, R.drawable.bg_blue_8_t)
            // Restyling the other button keeps only the tapped choice highlighted until dismiss.
            view.findViewById<View>(R.id.tv_use).setBackground()
            onCancel()
            dismiss()
        }
        view.findViewById<View>(R.id.tv_use).click {
            it.background = ContextCompat.getDrawable(view.context, R.drawable.bg_blue_8_t)
            view.findViewById<View>(R.id.tv_stop).setBackground()
            onSure()
            dismiss()
        }
        view.findViewById<View>(R.id.tv_cancel).click {
            dismiss()
        }
        return view
    }

    /**
     * Gives a view the unselected look: translucent white fill with 8dp rounded corners.
     */
    private fun View.setBackground() {
        background = DrawableCreator.Builder()
            .setCornersRadius(8.dp)
            .setSolidColor(Color.parseColor("#1AFFFFFF"))
            .build()
    }

    override fun initViews() {
    }
}
