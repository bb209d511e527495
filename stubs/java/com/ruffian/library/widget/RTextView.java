/*
 * Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget), which no registry here
 * serves. An AppCompatTextView; the app only sets its text and selected state, and any
 * state-dependent look comes from the standard android: attributes (state-list colours and
 * backgrounds) set on it in layouts. The library's own XML attributes are not read.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
