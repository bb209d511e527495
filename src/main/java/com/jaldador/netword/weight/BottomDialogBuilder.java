/*
 * Collects settings for a bottom-anchored android.app.Dialog through chained setters and applies
 * them all in create(). The constructor seeds width with the full screen width and height with
 * three fifths of the screen height, and setters overwrite these fields. create() reads the fields
 * through the getters, so only values set before create() reach the dialog. The wrap-content flag
 * overrides whatever width and height were stored.
 */
package com.jaldador.netword.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jaldador.netword.R;
import com.jaldador.netword.utils.ScreenUtils;

public class BottomDialogBuilder {

    private int mHeight;
    private int mStyle = R.style.BottomDialog;
    private int mLocation = Gravity.BOTTOM;//位置
    private boolean mCanceledOnTouchOutside = true;//外部是否可以点击
    private int mAnimStyle = R.style.BottomDialog;//出入的动画
    private View mContentView;
    private Context mCtx;
    private boolean isWrapContentHeight = false;
    private int mWidth;

    public BottomDialogBuilder(Context context, View contentView) {
        mCtx = context;
        mContentView = contentView;
        mWidth = ScreenUtils.getScreenWidth(context);
        // Multiplies before dividing so integer division loses less: a 2400 px screen gives 2400*3
        // = 7200, then 7200/5 = 1440 px.
        mHeight = ScreenUtils.getScreenHeight(context)*3/5;
    }

    public Dialog create() {
        // The style id becomes the dialog theme; by default the same R.style.BottomDialog also
        // serves as the window animation set below.
        Dialog dialog = new Dialog(getCtx(), getStyle());
        dialog.setContentView(getContentView());
        dialog.getWindow().setGravity(getLocation());
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        //设置dialog弹出时的动画效果
        dialog.getWindow().setWindowAnimations(getAnimStyle());
        //设置dialog的宽跟高
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width and height go through the getters, so the wrap-content flag takes effect here
        // rather than in the stored fields.
        layoutParams.width = getWidth();
        layoutParams.height = getHeight();
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    public Context getCtx() {
        return mCtx;
    }
    public int getWidth() {
        // With wrap-content on, width is forced to MATCH_PARENT and any value from setWidth or
        // setWidthAndHeight is ignored, though it is kept for when the flag is turned off.
        if(isWrapContentHeight)
            return ViewGroup.LayoutParams.MATCH_PARENT;
        return mWidth;
    }

    public BottomDialogBuilder setWidth(int width) {
        this.mWidth = width;
        return this;
    }
    public int getHeight() {
        if(isWrapContentHeight)
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        return mHeight;
    }

    public BottomDialogBuilder setHeight(int height) {
        this.mHeight = height;
        return this;
    }
    public View getContentView() {
        return mContentView;
    }
    /**
     * Only flips the flag; the stored pixel sizes stay untouched, so turning it back off restores
     * them.
     */
    public BottomDialogBuilder setWrapContentHeight(boolean wrapContentHeight) {
        isWrapContentHeight = wrapContentHeight;
        return this;
    }
    public BottomDialogBuilder setWidthAndHeight(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        return this;
    }

    public BottomDialogBuilder setContentView(View contentView) {
        this.mContentView = contentView;
        return this;
    }

    public int getStyle() {
        return mStyle;
    }

    public BottomDialogBuilder setStyle(int dialogStyle) {
        this.mStyle = dialogStyle;
        return this;
    }

    public int getLocation() {
        return mLocation;
    }

    public BottomDialogBuilder setLocation(int location) {
        this.mLocation = location;
        return this;
    }

    public boolean isCanceledOnTouchOutside() {
        return mCanceledOnTouchOutside;
    }

    public BottomDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public int getAnimStyle() {
        return mAnimStyle;
    }

    public BottomDialogBuilder setAnimStyle(int animStyle) {
        this.mAnimStyle = animStyle;
        return this;
    }
}
