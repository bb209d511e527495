/*
 * A title bar built from an inflated layout, with a back icon, a centre title, a right icon, right
 * and left text, and a bottom divider. Callers set it up through setters for content and
 * visibility. Setting content on the right icon, right text or left text also makes that view
 * visible.
 */
package com.android.commonui.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.commonui.R;

public class Title extends FrameLayout{
    private  ImageView back;
    private TextView titleText;
    private  ImageView rightImageView;
    private  TextView rightText;
    private  TextView leftText;
    private RelativeLayout titleBack;
    private  View bottomLine;
    public   Title(Context context, AttributeSet attrs){
        super(context,attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.title,this);
        bottomLine = view.findViewById(R.id.view);
        back= view.findViewById(R.id.back);
        titleBack=view.findViewById(R.id.titel_back);
        titleText=view.findViewById(R.id.titleText);
        rightImageView =view.findViewById(R.id.rightImageView);
        rightText= view.findViewById(R.id.rightText);
        leftText=view.findViewById(R.id.leftText);

    }

    public TextView getRightText() {
        return rightText;
    }

    /**
     * Only replaces the reference that the right-text setters act on. The given view is not added
     * to this layout.
     */
    public void setRightText(TextView rightText) {
        this.rightText = rightText;
    }
    @Override
    public void setBackgroundColor(int color){
        super.setBackgroundColor(color);
        // A transparent color hides the bottom line, and no other color shows it again, so after
        // one transparent call the line stays hidden.
        if(color==Color.TRANSPARENT){
            bottomLine.setVisibility(GONE);
        }
        // Also colors the inner background view, so this frame and the inner layout show the same
        // color.
        titleBack.setBackgroundColor(color);
    }


    public  void setBackOnClickListener(OnClickListener listener){
        back.setOnClickListener(listener);

    }

    public  void setBackVisibility( int  visibility){
        back.setVisibility(visibility);
    }

    public void setRightImageView(int resid){
        rightImageView.setImageResource(resid);
        rightImageView.setVisibility(VISIBLE);
    }


    public  void  setRightImageViewVisibility(int visibility){
        rightImageView.setVisibility(visibility);
    }

    public  void setRightImageViewOnClickListener(OnClickListener listener){
        rightImageView.setOnClickListener(listener);
    }



    public void setRightTextContent(String text){
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);

    }
    /**
     * Left text takes the place of the back icon by hiding it. setBackVisibility can show the icon
     * again.
     */
    public void setLeftTextContent(String text){
        leftText.setText(text);
        leftText.setVisibility(VISIBLE);
        back.setVisibility(GONE);

    }


    public  void setRightTextVisibility(int visibility){
        rightText.setVisibility(visibility);
    }

    public  void setRightTextOnClickListener(OnClickListener listener){
        rightText.setOnClickListener(listener);
    }

    /**
     * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on any string it cannot parse.
     */
    public void setRightTextColor(String color) {
        rightText.setTextColor(Color.parseColor(color));
    }
    public void setLeftTextColor(String color) {
       leftText.setTextColor(Color.parseColor(color));
    }


    public void setLeftIconColor(String color) {
        // Tints the back icon with one color for all states.
        back.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }

    public void  setTitleTextContent(String title){
        titleText.setText(title);
    }


    public ImageView getBack() {
        return back;
    }


    public TextView getTitleText() {
        return titleText;
    }




}
