/*
 * Describes one picture for a preview screen and can cross a Parcel: the url and the bounds are
 * written in that order, and the video url is always null.
 */
package com.android.commonui.entity;

import android.graphics.Rect;
import android.os.Parcel;

/**
 * A picture to preview: its url, and where it sits on screen.
 */
public class ImageViewInfo implements IPreviewInfo {

    private String url;
    private Rect bounds;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel source) {
            ImageViewInfo info = new ImageViewInfo(source.readString());
            // Read after the url, matching the order in writeToParcel; a null bounds written there
            // comes back as null.
            info.bounds = source.readParcelable(Rect.class.getClassLoader());
            return info;
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
