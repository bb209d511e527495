/*
 * Fills a horizontal LinearLayout with a row of overlapping circular avatars, one per URL. Each
 * method first removes the layout's old children and then creates a square image view per URL.
 * Every view except the first gets a negative left margin of half its width, so it overlaps its
 * neighbour by half. Each image loads through GlideUtils as a circle. The addUserHead2Lin2
 * variants use an oval RoundedImageView with a white border instead of a plain ImageView.
 */
package com.rensano.msh.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.commonui.weight.GlideUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ViewUtils {
    /**
     * Fixed 33 dp avatars; the margin is -16 dp, about half the width. An empty list leaves the
     * layout empty.
     */
    public static void addUserHead2Lin(Context context, LinearLayout linearLayout, ArrayList<String> avatarUrls) {
        linearLayout.removeAllViews();
        for (int i = 0; i < avatarUrls.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context, 33), ScreenUtils.dip2px(context, 33));
            // The first avatar sits flush. LinearLayout draws later children on top, so each
            // avatar covers the right half of the one before it.
            imgparams.setMargins(i == 0 ? 0: ScreenUtils.dip2px(context, -16), 0, 0, 0);
            imageView.setLayoutParams(imgparams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            linearLayout.addView(imageView);
            GlideUtils.getInstance().showImageCir(context, imageView, avatarUrls.get(i), 90);
        }
    }

    public static void addUserHead2Lin(Context context, LinearLayout linearLayout, ArrayList<String> avatarUrls, int size) {
        linearLayout.removeAllViews();
        for (int i = 0; i < avatarUrls.size(); i++) {
            ImageView imageView = new ImageView(context);
            // Example: a size of 40 gives 40 dp avatars, each shifted by -20 dp; an odd size such
            // as 25 gives -12 dp, because size/2 truncates.
            LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context, size), ScreenUtils.dip2px(context, size));
            imgparams.setMargins(i == 0 ? 0: ScreenUtils.dip2px(context, -size/2), 0, 0, 0);
            imageView.setLayoutParams(imgparams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            linearLayout.addView(imageView);
            GlideUtils.getInstance().showImageCir(context, imageView, avatarUrls.get(i), 90);
        }
    }
    /**
     * Same sizing and overlap as the sized addUserHead2Lin, but each avatar is a bordered oval
     * RoundedImageView.
     */
    public static void addUserHead2Lin2(Context context, LinearLayout linearLayout, ArrayList<String> avatarUrls, int size) {
        linearLayout.removeAllViews();
        for (int i = 0; i < avatarUrls.size(); i++) {
            RoundedImageView imageView = new RoundedImageView(context);
            //是否为椭圆形
            imageView.setOval(true);
            //边框颜色
            imageView.setBorderColor(Color.WHITE);
            //边框宽度
            imageView.setBorderWidth(1.0f);
            LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context, size), ScreenUtils.dip2px(context, size));
            imgparams.setMargins(i == 0 ? 0: ScreenUtils.dip2px(context, -size/2), 0, 0, 0);
            imageView.setLayoutParams(imgparams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            linearLayout.addView(imageView);
            GlideUtils.getInstance().showImageCir(context, imageView, avatarUrls.get(i), 90);
        }
    }
    /**
     * Fixed 24 dp bordered avatars, each one after the first shifted by -12 dp.
     */
    public static void addUserHead2Lin2(Context context, LinearLayout linearLayout, ArrayList<String> avatarUrls) {
        linearLayout.removeAllViews();
        for (int i = 0; i < avatarUrls.size(); i++) {
            RoundedImageView imageView = new RoundedImageView(context);
            //是否为椭圆形
            imageView.setOval(true);
            //边框颜色
            imageView.setBorderColor(Color.WHITE);
            //边框宽度
            imageView.setBorderWidth(1.0f);
            LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context, 24), ScreenUtils.dip2px(context, 24));
            imgparams.setMargins(i == 0 ? 0: ScreenUtils.dip2px(context, -12), 0, 0, 0);
            imageView.setLayoutParams(imgparams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            linearLayout.addView(imageView);
            GlideUtils.getInstance().showImageCir(context, imageView, avatarUrls.get(i), 90);
        }
    }
}
