/*
 * Stand-in for Tencent's video render view (com.tencent.liteav.txcvodplayer.renderer), which no
 * registry here serves in a usable form. A SurfaceView, as the SDK's is, that a player renders into
 * (V2TXLivePlayer.setRenderView(SurfaceView)); with no decoder here it shows a dark surface where
 * the video would be.
 */
package com.tencent.liteav.txcvodplayer.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceRenderView extends SurfaceView {

    private static final int SURFACE_COLOR = 0xFF111111;

    public SurfaceRenderView(Context context) {
        this(context, null);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(SURFACE_COLOR);
    }
}
