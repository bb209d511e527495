/*
 * Bottom dialog fragment that shows the game rules. createView inflates the layout and keeps the
 * rule text view and a WebView; initViews then configures the WebView and requests the config,
 * putting its game_rule into the text view on success. initViews depends on those fields, so it
 * needs createView to have run first.
 */
package com.rensano.msh.weight;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseDialogFragment;
import com.rensano.msh.R;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ConfigBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.DpUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameRuleDialog extends BaseDialogFragment {
    /**
     * 343dp wide, anchored to the bottom and raised 22dp from it.
     */
    @Override
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DpUtil.dp2px(getContext(),343);
        params.y = DpUtil.dp2px(getContext(),22);
        window.setAttributes(params);
    }

    @Override
    protected View createView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tbj_rule, null);

        v.findViewById(R.id.iv_dissmiss).setOnClickListener(v1 -> {
            dismiss();
        });
        tbj_rule_text=v.findViewById(R.id.tbj_rule_text);
        webView=v.findViewById(R.id.web_font);
        return v;
    }
    WebView webView;
    TextView tbj_rule_text;
    @Override
    protected void initViews() {
        // Turns on JavaScript, DOM storage and databases, bypasses the cache, and turns off zoom
        // and the wide viewport.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        RetrofitUtils.getInstance().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<ConfigBean>>(ActivityManager.getLastActivity()) {
                    @Override
                    protected void onCustomNext(Data<ConfigBean> result) {
                        tbj_rule_text.setText(result.data.getGame_rule());

                    }

                    @Override
                    protected void onDefeated(String error) {
                    }
                });

    }
}
