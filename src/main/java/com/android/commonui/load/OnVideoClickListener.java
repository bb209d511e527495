/*
 * Callback that receives the URL of the video to play.
 */
package com.android.commonui.load;

/**
 * Description:视频播放回调
 */

public interface OnVideoClickListener {
    void onPlayerVideo(String url);
}
