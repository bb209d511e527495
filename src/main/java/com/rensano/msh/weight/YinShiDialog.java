/*
 * Shows an agreement prompt that cannot be cancelled. Its body text contains two bracketed titles
 * that become tappable links to the privacy policy or service agreement page. Each title is found
 * with indexOf and wrapped in a ClickableSpan, and LinkMovementMethod makes those spans respond to
 * taps. The agree button and the close icon report true or false to the registered listener and
 * then dismiss; with no listener set, they only dismiss.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rensano.msh.R;
import com.rensano.msh.ui.activit.person.WebFontContentAct;

public class YinShiDialog extends Dialog {

    /**
     * Stays null until setOnClickListener is called; both button handlers check it before calling.
     */
    private OnClickListener onClickListener; //接口回调

    /**
     * 定义接口回调点击事件
     */
    public interface OnClickListener {
        /**
         * agreed is true for the confirm button and false for the close icon.
         */
        void onClick(boolean agreed);
    }


    /**
     * Can be set after construction, because the handlers read this field when tapped, not when
     * the dialog is built.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public YinShiDialog(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        // Neither the back key nor a tap outside closes the dialog, so the user has to press one
        // of the two buttons.
        setCancelable(false);
        setContentView(R.layout.dialog_yin_shi);


        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("服务协议和隐私政策");
        TextView tvNav = findViewById(R.id.tv_nav);
         String msgTxt = "请您务必仔细阅读，充分理解服务协议和隐私政策各条款，包括但不限于为了向您提供即时通讯，内容分享等服务，我们需要收集您设备信息和个人信息，您可以在设置中查看，" +
                 "管理您的授权。您可阅读《隐私政策》和《服务协议》了解详细信息，如您同意，请点击同意接受我们的服务。";

         SpannableString spanMsg = new SpannableString(msgTxt);
        String loginMsgTxt = "登录即代表同意《隐私政策》和《服务协议》";
        SpannableString loginMsg = new SpannableString(loginMsgTxt);

        // Each entry holds the exact title text used both to locate the link in the message and to
        // tell the two links apart when tapped.
        JSONArray jumpUserArr = new JSONArray();
        JSONObject privacyPolicy = new JSONObject();
        privacyPolicy.put("title", "《隐私政策》");
        privacyPolicy.put("url", "file:///android_asset/yszc.html");

        JSONObject serviceAgreement = new JSONObject();
        serviceAgreement.put("title", "《服务协议》");
        serviceAgreement.put("url", "file:///android_asset/fwxy.html");

        jumpUserArr.add(privacyPolicy);
        jumpUserArr.add(serviceAgreement);

        int jumpUserArrLength = jumpUserArr.size();
        // Each iteration builds one span for one title. indexOf links only the first occurrence,
        // and a title that is not found is skipped by the index check.
        for (int j = 0; j < jumpUserArrLength; j++) {
            JSONObject msgItem = jumpUserArr.getJSONObject(j);
            String title = msgItem.getString("title");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws link text in a fixed opaque ARGB colour with no underline.
                    ds.setColor(0xff3399EE);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // msgItem is captured per iteration, so each span opens its own page: the
                    // privacy title passes code 3, any other title passes 2.
                    String title = msgItem.getString("title");
                    if (TextUtils.equals(title, "《隐私政策》")) {
                        WebFontContentAct.jumpWebFontContentAct(context, 3);
                    } else {
                        WebFontContentAct.jumpWebFontContentAct(context, 2);
                    }
                }
            };
            // The span covers start to start plus the title length. For example, the six-character
            // title found at index k spans k to k+6. Exclusive ends keep text inserted beside it
            // from joining the link.
            int startIndex = msgTxt.indexOf(title);
            if (startIndex >= 0) {
                spanMsg.setSpan(clickableSpan, startIndex, startIndex + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int loginIndex = loginMsgTxt.indexOf(title);
            if (loginIndex >= 0) {
                loginMsg.setSpan(clickableSpan, loginIndex, loginIndex + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvNav.setText(spanMsg);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        tvNav.setMovementMethod(LinkMovementMethod.getInstance());
        tvNav.setHighlightColor(Color.TRANSPARENT);//去除点击后的高亮效果

        findViewById(R.id.tv_next).setOnClickListener(v -> {
            // The listener runs before dismiss(), while the dialog is still showing.
            if (null != onClickListener) {
                onClickListener.onClick(true);
            }
            dismiss();
        });


        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onClick(false);
            }
            dismiss();
        });

    }


}
