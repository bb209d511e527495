/*
 * Parcelable contract for a previewable item: thumbnail URL, video URL and thumbnail bounds.
 */
package com.android.commonui.entity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IPreviewInfo extends Parcelable {
    //缩略图的url
    String getUrl();

    //视频的url
    String getVideoUrl();

    //缩略图的位置坐标信息
    Rect getBounds();

}
