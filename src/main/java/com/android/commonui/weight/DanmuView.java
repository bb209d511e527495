/*
 * Shows one scrolling barrage item: a row inflated into this layout with an avatar, a text line
 * and three images. startObjectAnimator fills the row from a BarrageEvent and then slides it left.
 * Every constructor calls initView, so the child views are looked up before any animation call.
 */
package com.android.commonui.weight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common_utils.socket.bean.BarrageEvent;
import com.android.commonui.R;

public class DanmuView extends LinearLayout {
    public DanmuView(Context context) {
        super(context);
        initView(context);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    ImageView ivAvatar;

    TextView tvNav;

    ImageView ivImage1;

    ImageView ivImage2;

    ImageView ivImage3;
    LinearLayout linBack;


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_danmu, this, true);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNav = findViewById(R.id.tv_nav);
        ivImage1 = findViewById(R.id.iv_img1);
        ivImage2 = findViewById(R.id.iv_img2);
        ivImage3 = findViewById(R.id.iv_img3);
        linBack = findViewById(R.id.lin_back);
    }

    /**
     * When type is 1, the same image goes into all three image views and the text is hidden.
     * Otherwise nickname plus content is shown in white.
     */
    public void startObjectAnimator(Context context, BarrageEvent barrageEvent, int screenWidth, Animator.AnimatorListener animatorListener, int type) {
        // Type 1 gets one background drawable and every other type gets another.
        if (type == 1) {
            linBack.setBackgroundResource(R.drawable.gen_black_90);
        } else {
            linBack.setBackgroundResource(R.drawable.black_line_8_t);
        }
        // An alpha of 125 out of 255 leaves either background roughly half opaque.
        linBack.getBackground().setAlpha(125);
        GlideUtils.getInstance().showImageCir(context, ivAvatar, barrageEvent.getAvatar());
        if (type == 1) {
            GlideUtils.getInstance().showImageCir(context, ivImage1, barrageEvent.getImage());
            GlideUtils.getInstance().showImageCir(context, ivImage2, barrageEvent.getImage());
            GlideUtils.getInstance().showImageCir(context, ivImage3, barrageEvent.getImage());
            tvNav.setVisibility(GONE);
        } else {
            // Nickname and content are joined with no separator between them.
            tvNav.setText(barrageEvent.getNickname() + barrageEvent.getContent());
            tvNav.setTextColor(Color.WHITE);
            tvNav.setVisibility(VISIBLE);
        }

        // With a single value, the animator runs from the current translationX to -screenWidth.
        // Starting at 0 with a screenWidth of 1080, the view moves 1080 px left over 10000 ms,
        // about 108 px per second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", -screenWidth);
        animator.setDuration(10000);
        // The caller's listener is added before start, so it receives both the start and end
        // callbacks.
        animator.addListener(animatorListener);
        animator.start();


    }


}
