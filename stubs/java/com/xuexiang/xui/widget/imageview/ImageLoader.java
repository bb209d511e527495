/*
 * Stand-in for XUI's ImageLoader (com.xuexiang.xui.widget.imageview), which no registry here
 * serves. A single shared loader that hands each image request on to Glide (4.12, on the
 * classpath): the path may be anything Glide loads (URL string, Uri, File, resource id, ...).
 */
package com.xuexiang.xui.widget.imageview;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    /** Loads path into imageView; a null path clears the view. */
    public void loadImage(@NonNull ImageView imageView, Object path) {
        Glide.with(imageView).load(path).into(imageView);
    }
}
