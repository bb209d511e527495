/*
 * Stand-in for Tencent's video render view (com.tencent.liteav.txcvodplayer.renderer), which no
 * registry here serves in a usable form. A plain View that, with no decoder here, shows a dark
 * surface where the video would be.
 */
package com.tencent.liteav.txcvodplayer.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SurfaceRenderView extends View {

    private static final int SURFACE_COLOR = 0xFF111111;

    public SurfaceRenderView(Context context) {
        this(context, null);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(SURFACE_COLOR);
    }
}
