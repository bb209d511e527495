/*
 * Produces a same-size copy of the source bitmap whose corners are cut to four separate radii, and
 * keys Glide's caches on those radii. The constructor turns the four radii into the eight-value
 * array that Path.addRoundRect expects. transform paints the source through a shader, limited to
 * the rounded path. equals, hashCode and updateDiskCacheKey all derive from that one array, so
 * instances with equal radii share cached results.
 */
package com.android.commonui.weight;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds each corner of the picture by its own radius (px):
 * top left, top right, bottom right, bottom left.
 */
public class RoundBitmapTransformation extends BitmapTransformation {

    private static final String ID = "com.android.commonui.weight.RoundBitmapTransformation";

    private final float[] radii;

    public RoundBitmapTransformation(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Each corner's radius appears twice, as x then y, so every corner is a circular arc; for
        // example (8, 0, 0, 8) gives {8,8,0,0,0,0,8,8}, which rounds only the left side.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output takes the source's size, not outWidth/outHeight, so any resizing has to
        // happen in an earlier transformation. ARGB_8888 keeps an alpha channel, so the area
        // outside the path can stay transparent.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the source pixel for pixel from 0,0. CLAMP would only matter outside the
        // bitmap, and the path never reaches there.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundBitmapTransformation && java.util.Arrays.equals(radii, ((RoundBitmapTransformation) o).radii);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(radii) ^ ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Four bytes per float gives 32 bytes after the id bytes, so changing any single radius
        // changes the disk cache key.
        ByteBuffer buffer = ByteBuffer.allocate(radii.length * 4);
        for (float radius : radii) {
            buffer.putFloat(radius);
        }
        messageDigest.update(buffer.array());
    }
}
