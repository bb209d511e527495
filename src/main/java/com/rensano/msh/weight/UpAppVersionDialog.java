/*
 * Shows an update notice built from the version bean: a fixed title, plus the new version and its
 * summary written into the layout. The next button opens the bean's download address through an
 * ACTION_VIEW intent. Back presses and outside touches leave it open, so the close icon is what
 * dismisses it.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Window;
import android.widget.TextView;

import com.rensano.msh.R;
import com.jaldador.netword.bean.AppVersionCodeBean;

public class UpAppVersionDialog extends Dialog {


    public UpAppVersionDialog(Context context, AppVersionCodeBean bean, String versionName) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_upapp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> {
            dismiss();
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("版本更新");

        TextView tvNav = findViewById(R.id.tv_nav);
        // The version and the summary are placed on separate lines, joined by a newline.
        tvNav.setText("最新版本：" + bean.getVersion() + "\n" + bean.getSummary());


        // The download address is read from the bean on each tap, and the dialog stays open after
        // the viewer is launched.
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            String url = bean.getDownload();
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        });

    }


}
