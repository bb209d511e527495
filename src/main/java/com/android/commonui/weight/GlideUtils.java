/*
 * Loads images into ImageViews with Glide and takes a first-frame thumbnail from a video. The
 * loaders turn a relative path into a server URL by prefixing the static IMAGE_PATH unless the
 * string already contains "http" or a local-storage marker. They then apply one shape (center
 * crop, circle crop or rounded corners) and fall back to an error image. The instance loaders
 * catch every exception, while the static loaders let exceptions reach the caller. Both thumbnail
 * methods retrieve a frame, always release the retriever, and return null on failure.
 */
package com.android.commonui.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.common_utils.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * glide加载图片
 */
public class GlideUtils {
    private static GlideUtils glideUtils;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; the
     * class keeps no instance fields.
     */
    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }

        return glideUtils;
    }


    /**
     * A null uri goes to Glide as it is, which shows the error image in place of the view's
     * previous one.
     */
    public void showImage(Context context, ImageView imageview, String uri) {
        // Any exception, such as Glide.with rejecting an activity that is already destroyed, is
        // caught and dropped, so the view keeps what it showed.
        try {
            // SIZE_ORIGINAL in both dimensions decodes at the source's own size rather than the
            // view's, and the f4 colour fills the view until the load ends.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.color.color_f4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//会缓存原始尺寸图片

            // 相对路径拼接服务器地址
            if (uri != null && !uri.contains("storage") && !uri.contains("http")) {
                // The test matches the substring anywhere, and nothing is inserted between the
                // parts, so "/a/b.jpg" joins cleanly while "a/b.jpg" joins with no slash.
                uri = IMAGE_PATH + uri;
            }
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .error(com.android.commonui.R.mipmap.logo)
                    .into(imageview);
        } catch (Exception e) {

        }
    }

    /**
     * Loads like showImage but with a cover image as the error image; a null or empty uri skips
     * Glide and sets that cover directly, before any contains call could throw.
     */
    public void showRoomImage(Context context, ImageView imageview, String uri) {
        try {
            if (!TextUtils.isEmpty(uri)) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .placeholder(R.color.color_f4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);//会缓存原始尺寸图片

                // 相对路径拼接服务器地址
                if (!uri.contains("storage") && !uri.contains("http")) {
                    uri = IMAGE_PATH + uri;
                }
                Glide.with(context)
                        .load(uri)
                        .apply(options)
                        .error(com.android.commonui.R.mipmap.icon_tbj_covor)
                        .into(imageview);
            } else {
                imageview.setImageResource(com.android.commonui.R.mipmap.icon_tbj_covor);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Public and non-final, so assigning it changes the prefix for every later load; it has no
     * trailing slash.
     */
    public static String IMAGE_PATH = "http://www.imagehost.example";

    /**
     * Only a string containing "storage/emulated" loads untouched here, so other local paths
     * without "http" get the server prefix. A null uri throws at the first contains call and is
     * swallowed by the catch.
     */
    public void showImageCir(Context context, ImageView imageview, String uri, int width) {
        try {
            RequestOptions options = new RequestOptions()
                    .circleCrop();
            if (uri.contains("storage/emulated")) {
                Glide.with(context)
                        .load(uri)
                        .apply(options)
                        .error(com.android.commonui.R.mipmap.logo)
                        .into(imageview);
            } else {
                // 相对路径拼接服务器地址
                if (!uri.contains("http")) {
                    uri = IMAGE_PATH + uri;
                }
                Glide.with(context)
                        .load(uri)
                        .apply(options)
                        .error(com.android.commonui.R.mipmap.logo)
                        .into(imageview);
            }
        } catch (Exception e) {

        }
    }


    public void showImageCir(Context context, ImageView imageview, String uri) {
        showImageCir(context, imageview, uri, 90);
    }

    //通用圆角显示
    public static void displayImageRound(String url, ImageView view) {
        // Takes the Context from the view itself and has no try block, so a null url or a Glide
        // failure propagates to the caller.
        Context context = view.getContext();
        // 15 dp in pixels, e.g. 30 at density 2.0, passed as the first two arguments of the
        // transformation.
        int cornersRadius = dip2px(context, 15);
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundBitmapTransformation(cornersRadius, cornersRadius, 0, 0));

        if (url.contains("storage/emulated")) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .error(com.android.commonui.R.mipmap.logo)
                    .into(view);
        } else {
            // 相对路径拼接服务器地址
            if (!url.contains("http")) {
                url = IMAGE_PATH + url;
            }
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .error(com.android.commonui.R.mipmap.logo)
                    .into(view);
        }

    }

    /**
     * Passes uri unchanged, with no server prefix, and radius is the corner radius in
     * pixels.
     */
    public static void showImageRound(Context context, ImageView imageview, String uri, int radius) {
        Glide.with(context)
                .load(uri)
                .transform(new RoundedCorners(radius))
                .error(com.android.commonui.R.mipmap.logo)
                .into(imageview);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 15 dp at density
        // 1.5 gives 22.5 + 0.5 = 23 px rather than 22.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取视频的缩略图
     *
     * @param context 上下文
     * @param uri  视频路径
     * @return  Bitmap
     */
    public static Bitmap createVideoThumbnail(Context context, Uri uri) {
        // Stays null if setDataSource or the frame lookup throws, so callers get null for a
        // missing or unreadable uri.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            //获取第0微秒附近的关键帧
            bitmap = retriever.getFrameAtTime(0l, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Sits in finally so the retriever's native resources are freed on success and
                // failure alike; its own exceptions are only logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        return bitmap;
    }

    /**
     * Same flow as the Uri overload, reading from a file path; returns null when the file cannot
     * be opened or decoded.
     */
    public static Bitmap createVideoThumbnail(String path) {

        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(path);

            //获得第0秒附近的关键帧
            bitmap = retriever.getFrameAtTime(0l, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }

        return bitmap;
    }

}
