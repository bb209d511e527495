/*
 * A form row with a title, left and right icons, a bottom line, and a value slot that is either a
 * TextView or an EditText. initView picks the slot from a numeric type and stores that type.
 * setText later uses it to decide which view gets the text, and types outside 0 to 8 only set the
 * title. getTextStr and getEditStr read the two views and return null when the text equals the
 * hint. Setters return this for chaining.
 */
package com.android.commonui.weight;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonui.R;

public class UnifyLinearLayout extends LinearLayout {
    private  ImageView ivIssue;
    private View linearBack;
    private  TextView tvTitle;
    private  TextView tvNav;
    private EmojiEditText edNav;
    private  ImageView ivRight;
    private  View viewBottom;
    /**
     * 控件的样式：1、2、5、6 使用 TextView，3、4、7、8 使用 EditText
     */
    private  int linearLayoutType=-1;


    /**
     * Inflates as the two-argument constructor does.
     */
    public UnifyLinearLayout(Context context) {
        this(context, null);
    }

    public UnifyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.ui_unifylin, this);
        tvTitle=view.findViewById(R.id.ui_tv_title);
        ivIssue=view.findViewById(R.id.ui_left);
        tvNav=view.findViewById(R.id.ui_tv_nav);
        edNav=view.findViewById(R.id.ui_ed_nav);
        ivRight=view.findViewById(R.id.ui_right);
        linearBack=view.findViewById(R.id.ui_ulin_back);
        viewBottom=view.findViewById(R.id.ui_bottom_line);
    }

    /**
     * 初始化数据
     */

  public  UnifyLinearLayout initView(int linearType,String title,String value){
        // Example: initView(6, "Name", "Enter name") shows the TextView with the hint "Enter
        // name", hides the EditText and the left icon, and leaves the text empty.
        this.tvTitle.setText(title);
        this.linearLayoutType=linearType;
        switch (linearType){
            case  0:
                break;
            case 1 :
            case 2:
            case 5:
            case 6:
                tvNav.setVisibility(View.VISIBLE);
                edNav.setVisibility(View.GONE);
                if(1==linearType){
                    ivIssue.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(value)){
                        // Values containing "<font" are shown as styled HTML text and not used as
                        // a hint.
                        if(value.contains("<font")){
                            tvNav.setText(Html.fromHtml(value));
                        }else{
                            tvNav.setHint(value);
                        }

                    }
                }
                if(5==linearType||6==linearType){
                    tvNav.setHint(value);
                }else if(1!=linearType||TextUtils.isEmpty(value)||!value.contains("<font")){
                    // For types 1 and 2 the value is also the text, so type 1's hint equals its
                    // text; null becomes a single space. Type 1 keeps the styled HTML set above.
                    tvNav.setText(value==null?" ":value);
                }
                break;
            case  3:
            case 4:
            case 7:
            case 8:
                tvNav.setVisibility(View.GONE);
                edNav.setVisibility(View.VISIBLE);
                if(3==linearType){
                    ivIssue.setVisibility(View.GONE);
                }
                // Types 7 and 8 show the value only as a hint, so the EditText starts empty. Types
                // 3 and 4 prefill it.
                if(7==linearType||8==linearType){
                    edNav.setHint(value);
                }else{
                    edNav.setText(value);
                }
                break;

        }
        // Runs after the switch and hides the left icon for types 3, 6 and 8.
        if(3==linearType||6==linearType||8==linearType){
            ivIssue.setVisibility(View.GONE);
        }
        // Overrides the GONE set earlier for type 1, because INVISIBLE keeps the icon's space in
        // the layout.
        if(1==linearType){
            ivIssue.setVisibility(INVISIBLE);
        }
        return  this;
    }

    public  TextView getTitleTextView(){
        return tvTitle;

    }
    public   UnifyLinearLayout setRightImageView(int resource){
        ivRight.setImageResource(resource);
        return  this;
    }
    public   UnifyLinearLayout setIssueImageViewVisibility(int visibility){
        ivIssue.setVisibility(visibility);
        return  this;
    }
    public   UnifyLinearLayout setViewBottomVisibility(int visibility){
        viewBottom.setVisibility(visibility);
        return  this;
    }

    public   UnifyLinearLayout setLeftImageClickListener(OnClickListener listener){
        ivIssue.setOnClickListener(listener);
        return  this;
    }
    public   UnifyLinearLayout setRightImageViewVisibility(int v){
        ivRight.setVisibility(v);
        return  this;
    }

    /**
     * 根据样式设置 TextView 或 EditText 的文本
     */
    public  UnifyLinearLayout setText(String text){
        // Before initView the type is -1, which matches no case, so nothing is set.
        switch (linearLayoutType){
            case  0:
                break;
            case  1:
            case  2:
                tvNav.setText(text);
                break;
            case  3:
            case  4:
                edNav.setText(text);
                break;
            case  5:
            case  6:
                tvNav.setText(text);
                break;
            case  7:
            case  8:
                edNav.setText(text);
                break;
        }

        return  this;

    }

    /**
     * 文本与提示相同时返回 null
     */
   public  String  getTextStr(){
        // For type 1 with a plain value, the text and hint start equal, so this returns null until
        // the text changes. Empty text with a non-empty hint returns an empty string, not null.
        if(TextUtils.equals(tvNav.getText(), tvNav.getHint())){
            return null;
        }else {
            return tvNav.getText().toString();

        }

    }

    public  String  getEditStr(){
        // Types 7 and 8 never set text, so an untouched field returns an empty string. A typed
        // value that matches the hint returns null.
        if(TextUtils.equals(edNav.getText(), edNav.getHint())){
            return null;
        }else {
            return edNav.getText().toString();

        }

    }




    /**
     * 返回ed
     */
   public EditText getEditText(){
        return edNav;
    }
    public TextView getTextView(){
        return tvNav;
    }

    public  void  setOnClick(OnClickListener listener){
        // Listens on the row's background view, not on this layout itself.
        linearBack.setOnClickListener(listener);

    }





}
