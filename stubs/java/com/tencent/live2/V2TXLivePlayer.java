/*
 * Stand-in for Tencent's live SDK (com.tencent.live2), which no registry here serves in a usable
 * form (the served SDK is native-only and lacks these calls). The live stream player API the app
 * calls; V2TXLivePlayerImpl does the work. Methods return 0 on success or a negative code.
 */
package com.tencent.live2;

import android.view.SurfaceView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {

    int V2TXLIVE_OK = 0;
    int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    int V2TXLIVE_ERROR_REFUSED = -3;

    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderView(SurfaceView view);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    /** Minimum and maximum buffer, in seconds. */
    int setCacheParams(float minTime, float maxTime);

    int startLivePlay(String url);

    int stopPlay();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();

    /** Asks for a picture of the current video; it arrives in the observer's onSnapshotComplete. */
    int snapshot();
}
