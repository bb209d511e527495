/*
 * Fills a LinearLayout with a row of overlapping circular avatar images, one per URL in the list.
 * Every method first clears the layout. For each URL it adds a square image view sized in dp,
 * gives every view after the first a negative left margin so it overlaps the previous one, and
 * loads the URL through GlideUtils.showImageCir. The addUserHead2Lin2 variants use an oval
 * RoundedImageView with a white border instead of a plain ImageView.
 */
package com.yp.arcadegame.utils;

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
     * Uses 33dp heads. Each head after the first moves 16dp to the left, so it covers 16dp of the
     * previous head and leaves 17dp of it visible.
     */
    public static void addUserHead2Lin(Context context, LinearLayout layout, ArrayList<String> list){
        // Clearing first makes repeated calls replace the row rather than append to it. An empty
        // list leaves the layout empty.
        layout.removeAllViews();
        for(int i = 0;i<list.size();i++){
            ImageView ivHead = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context,33), ScreenUtils.dip2px(context,33));
            // Only index 0 keeps a zero margin, so the row starts flush with the layout's edge.
            params.setMargins(i==0?0:ScreenUtils.dip2px(context,-16),0,0,0);
            ivHead.setLayoutParams(params);
            ivHead.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(ivHead);
            GlideUtils.getInstance().showImageCir(context,ivHead,list.get(i),90);
        }


    }

    /**
     * Works the same way, but the size is chosen by the caller. size/2 is integer division, so odd
     * sizes round toward zero. For example, size 33 gives a -16dp margin, the same as the default
     * overload.
     */
    public static void addUserHead2Lin(Context context, LinearLayout layout, ArrayList<String> list,int size){
        layout.removeAllViews();
        for(int i = 0;i<list.size();i++){
            ImageView ivHead = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context,size), ScreenUtils.dip2px(context,size));
            params.setMargins(i==0?0:ScreenUtils.dip2px(context,-size/2),0,0,0);
            ivHead.setLayoutParams(params);
            ivHead.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(ivHead);
            GlideUtils.getInstance().showImageCir(context,ivHead,list.get(i),90);
        }


    }

    /**
     * Like the sized addUserHead2Lin, but each head is an oval with a 1f white border, which keeps
     * overlapping heads visually separate.
     */
    public static void addUserHead2Lin2(Context context, LinearLayout layout, ArrayList<String> list,int size){
        layout.removeAllViews();
        for(int i = 0;i<list.size();i++){
            RoundedImageView ivHead = new RoundedImageView(context);
            ivHead.setOval(true);
            ivHead.setBorderColor(Color.WHITE);
            ivHead.setBorderWidth(1f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context,size), ScreenUtils.dip2px(context,size));
            params.setMargins(i==0?0:ScreenUtils.dip2px(context,-size/2),0,0,0);
            ivHead.setLayoutParams(params);
            ivHead.setScaleType(ImageView.ScaleType.FIT_XY);

            layout.addView(ivHead);
            GlideUtils.getInstance().showImageCir(context,ivHead,list.get(i),90);
        }


    }

    /**
     * Bordered oval heads at a fixed 24dp, each overlapping the previous one by 12dp, exactly
     * half.
     */
    public static void addUserHead2Lin2(Context context, LinearLayout layout, ArrayList<String> list){
        layout.removeAllViews();
        for(int i = 0;i<list.size();i++){
            RoundedImageView ivHead = new RoundedImageView(context);
            ivHead.setOval(true);
            ivHead.setBorderColor(Color.WHITE);
            ivHead.setBorderWidth(1f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context,24), ScreenUtils.dip2px(context,24));
            params.setMargins(i==0?0:ScreenUtils.dip2px(context,-12),0,0,0);
            ivHead.setLayoutParams(params);
            ivHead.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(ivHead);
            GlideUtils.getInstance().showImageCir(context,ivHead,list.get(i),90);
        }


    }
}
