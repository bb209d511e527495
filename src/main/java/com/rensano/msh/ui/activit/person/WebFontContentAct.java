/*
 * Loads one article by the integer id passed in the intent and shows its title in the Title bar
 * and its HTML body in the WebView. The static launcher stores the id as the "id" extra. initView
 * must find both views before initData sends the request. The request runs on an IO thread and
 * delivers on the main thread, so the callback can touch the views.
 */
package com.rensano.msh.ui.activit.person;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.XyBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.rensano.msh.R;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one article of the server (site/article/show) as HTML: agreements, rules, help. It needs
 * no login, so the consent dialog can open it before there is a token.
 */
public class WebFontContentAct extends BaseActivity {

    private Title title;
    private WebView webContent;

    /**
     * Android refuses to start an activity from a non-activity context, such as an application or
     * service context, unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that
     * case.
     */
    public static void jumpWebFontContentAct(Context context, int id) {
        Intent intent = new Intent(context, WebFontContentAct.class);
        intent.putExtra("id", id);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_web_font_content;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initView() {
        super.initView();
        title = findViewById(R.id.title);
        webContent = findViewById(R.id.web_content);
    }

    @Override
    public void initData() {
        super.initData();
        HashMap<String, Object> params = new HashMap<>();
        // A missing extra falls back to id 0, which is still sent as the "id" parameter.
        params.put("id", getIntent().getIntExtra("id", 0));
        RetrofitUtils.getInstance().getXy(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<XyBean>>(this) {
                    @Override
                    protected void onCustomNext(Data<XyBean> data) {
                        title.setTitleTextContent(data.data.getTitle());
                        // With a null base URL, relative links in the HTML are not resolved
                        // against any site. The content string is read as UTF-8 text/html.
                        webContent.loadDataWithBaseURL(null, data.data.getContent(), "text/html", "utf-8", null);
                    }

                    @Override
                    protected void onDefeated(String message) {
                    }
                });
    }
}
