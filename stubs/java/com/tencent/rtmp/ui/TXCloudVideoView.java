/*
 * Stand-in for Tencent's live SDK video view (com.tencent.rtmp.ui), which no registry here serves
 * in a usable form. A FrameLayout the player renders into; with no decoder here it shows a plain
 * dark surface.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private static final int SURFACE_COLOR = 0xFF111111;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(SURFACE_COLOR);
    }
}
