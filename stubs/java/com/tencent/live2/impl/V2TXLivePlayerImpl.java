/*
 * Stand-in for Tencent's live SDK (com.tencent.live2.impl), which no registry here serves in a
 * usable form (the served SDK is native-only and lacks these calls).
 *
 * No stream is decoded and no renderer is rebuilt: the player keeps the stream URL and its state
 * (playing, audio paused, video paused, fill mode, cache times). startLivePlay needs a non-empty
 * URL; snapshot() needs a started player with a render view, and then hands the observer's
 * onSnapshotComplete a bitmap drawn from the render view (the plain dark surface it shows), on
 * the main thread after snapshot() returns.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private View renderView;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill;
    private float minCacheTime = 1f;
    private float maxCacheTime = 5f;
    private String url;
    private boolean playing;
    private boolean audioPaused;
    private boolean videoPaused;

    public V2TXLivePlayerImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return V2TXLIVE_OK;
    }

    @Override
    public int setRenderView(SurfaceView view) {
        renderView = view;
        return V2TXLIVE_OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        if (mode == null) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        fillMode = mode;
        return V2TXLIVE_OK;
    }

    @Override
    public int setCacheParams(float minTime, float maxTime) {
        if (minTime < 0 || maxTime < minTime) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        minCacheTime = minTime;
        maxCacheTime = maxTime;
        return V2TXLIVE_OK;
    }

    @Override
    public int startLivePlay(String url) {
        if (url == null || url.isEmpty()) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        this.url = url;
        playing = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        playing = false;
        return V2TXLIVE_OK;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return V2TXLIVE_OK;
    }

    @Override
    public int snapshot() {
        if (!playing || renderView == null) return V2TXLIVE_ERROR_REFUSED;
        final V2TXLivePlayerObserver target = observer;
        final View view = renderView;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) target.onSnapshotComplete(V2TXLivePlayerImpl.this, drawView(view));
            }
        });
        return V2TXLIVE_OK;
    }

    /**
     * The view as drawn now. A view not yet laid out has no size to draw at: it gives a 16x9 dp
     * bitmap filled with its background colour.
     */
    private Bitmap drawView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        }
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(16 * density)),
                Math.max(1, Math.round(9 * density)), Bitmap.Config.ARGB_8888);
        Drawable background = view.getBackground();
        bitmap.eraseColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.BLACK);
        return bitmap;
    }
}
