/*
 * Shows one piece of content chosen from the launching Intent's extras: an HTML string, an HTML
 * fragment wrapped in a mobile page, a remote URL, an asset file, or an image loaded with
 * GlideUtils when none of those is set. The static jump2 methods each put the title plus one
 * content extra, and initView reads them back with a fixed precedence. File inputs on the page go
 * through the WebChromeClient, which stores the page's callback and starts a picker under CHOOSE
 * or CHOOSE_ANDROID_5. onActivityResult routes the result by request code to the matching process
 * method, which answers the callback once and clears it.
 */
package com.android.commonui.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.android.commonui.R;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.GlideUtils;
import com.android.commonui.weight.Title;

public class CommWebAct extends BaseActivity {
    Title title;
    WebView wb;
    ImageView ivShow;
    /**
     * Single-Uri callback from the openFileChooser variants; held from starting the picker until
     * processResult, null when nothing is pending.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Uri-array callback from onShowFileChooser, answered and cleared in processResultAndroid5.
     */
    private ValueCallback<Uri[]> mValueCallback2;
    /**
     * The two request codes must differ so onActivityResult can tell which stored callback to
     * answer.
     */
    private int CHOOSE = 100;
    private int CHOOSE_ANDROID_5 = 200;

    /**
     * Each jump2 helper sets a single content extra; its key must match the one read in initView.
     */
    public static void jump2WebUrlAct(Context context, String title, String url) {
        Intent intent = new Intent(context, CommWebAct.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void jump2WebFileAct(Context context, String title, String fileName) {
        Intent intent = new Intent(context, CommWebAct.class);
        intent.putExtra("title", title);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    public static void jump2WebFontAct(Context context, String title, String nav) {
        Intent intent = new Intent(context, CommWebAct.class);
        intent.putExtra("title", title);
        intent.putExtra("nav", nav);
        context.startActivity(intent);
    }

    public static void jump2WebFontAct1(Context context, String title, String nav1) {
        Intent intent = new Intent(context, CommWebAct.class);
        intent.putExtra("title", title);
        intent.putExtra("nav1", nav1);
        context.startActivity(intent);
    }

    public static void jump2WebImageAct(Context context, String title, String imgUrl) {
        Intent intent = new Intent(context, CommWebAct.class);
        intent.putExtra("title", title);
        intent.putExtra("img_url", imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_web_comm;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        super.initView();
        title=findViewById(R.id.title);
        wb=findViewById(R.id.wb);
        ivShow=findViewById(R.id.iv_show);
        title.setTitleTextContent(getIntent().getStringExtra("title"));
        // Image mode: with no web source, the WebView is hidden and img_url, if present, is shown
        // in ivShow; if img_url is empty too, the method returns with a blank screen and no
        // WebView setup.
        if(TextUtils.isEmpty(getIntent().getStringExtra("fileName"))&&TextUtils.isEmpty(getIntent().getStringExtra("nav1"))&&TextUtils.isEmpty(getIntent().getStringExtra("nav"))
                &&TextUtils.isEmpty(getIntent().getStringExtra("url"))){
            if(!TextUtils.isEmpty(getIntent().getStringExtra("img_url"))){
                wb.setVisibility(View.GONE);
                ivShow.setVisibility(View.VISIBLE);
                String img_url = getIntent().getStringExtra("img_url");
                GlideUtils.getInstance().showImage(this,ivShow,img_url);
            }
            return;
        }

        wb.getSettings().setJavaScriptEnabled(true);
        initWeb();
        // Sources are tried in the order nav, nav1, url, fileName, and only the first non-empty
        // one loads; e.g. with both nav and url set, only the nav HTML is shown.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("nav"))){
            wb.setBackgroundColor(Color.TRANSPARENT);
            String content = getIntent().getStringExtra("nav");
            wb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }else if(!TextUtils.isEmpty(getIntent().getStringExtra("nav1"))){
            wb.setBackgroundColor(Color.TRANSPARENT);
            // Unlike nav, the nav1 fragment is wrapped by getHtmlData so it fits the screen width.
            wb.loadDataWithBaseURL(null, getHtmlData(getIntent().getStringExtra("nav1")),"text/html", "utf-8", null);

        }else if(!TextUtils.isEmpty(getIntent().getStringExtra("url"))){
            wb.loadUrl(getIntent().getStringExtra("url"));
            // Loading the link in the same view and returning true keeps clicked links inside this
            // WebView rather than handing them to another app.
            wb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }else if(!TextUtils.isEmpty(getIntent().getStringExtra("fileName"))){
            wb.loadUrl("file:///android_asset/"+getIntent().getStringExtra("fileName"));
            wb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }
    /**
     * Applies layout settings and installs the WebChromeClient for alerts, file choosers and
     * permission requests; initView calls it only when a web source is present.
     */
    private void initWeb(){

        WebSettings settings = wb.getSettings();
        //设置js可以直接打开窗口，如window.open()，默认为false
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
//设置是否使用WebView推荐使用的窗口，默认为false。true表示支持js使用viewport
        settings.setUseWideViewPort(true);
//设置自适应屏幕，两者合用
        settings.setLoadWithOverviewMode(true);  //缩放屏幕至适合大小
//是否允许加载网络图片，默认为false
        settings.setBlockNetworkImage(false);
        // Pages loaded from file URLs may not use script to read other file URLs or content from
        // other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming at once and returning true marks the alert as handled, so no dialog
                // appears and the page's script continues.
                result.confirm();
                return true;
            }
            // These three overloads carry no @Override; each ignores acceptType and capture and
            // passes the single-Uri callback to openImageChooserActivity.
            void openFileChooser(ValueCallback<Uri> valueCallback) {
                openImageChooserActivity(valueCallback);
            }

            void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openImageChooserActivity(valueCallback);

            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                 String capture) {
                openImageChooserActivity(valueCallback);
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is kept until processResultAndroid5 answers it; the intent is built
                // from the page's own chooser parameters, and returning true tells the WebView
                // that the callback will be invoked later.
                mValueCallback2 = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, CHOOSE_ANDROID_5);
                return true;
            }

            // super denies the request: no page gets the camera, microphone or other protected
            // resources
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String origin=request.getOrigin().toString();
                }
            }
        });
    }
    /**
     * Wraps a body fragment in a page with a device-width, non-zoomable viewport and images capped
     * at the screen width; e.g. "<p>Hi</p>" becomes the head followed by
     * <body><p>Hi</p></body></html>.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style>" + "</head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 打开系统文件打对话框,选择文件
     */
    private void openImageChooserActivity(ValueCallback<Uri> valueCallback) {

        mValueCallback = valueCallback;

        Intent i = new Intent();
        // The picker action depends on API level: ACTION_GET_CONTENT below KitKat, otherwise
        // ACTION_PICK with the external images URI; the result comes back under CHOOSE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            i.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            i.setAction(Intent.ACTION_PICK);
            i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        i.setType("*/*");

        startActivityForResult(Intent.createChooser(i, "选择文件"), CHOOSE);

    }

    /**
     * 打开系统文件打对话框,选择文件的回调
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_ANDROID_5) {
            processResultAndroid5(resultCode, data);
        }else if (requestCode == CHOOSE) {
            processResult(resultCode, data);
        }

    }

    //处理上传文件resultCode
    private void processResult(int resultCode, Intent data) {
        // With no pending callback there is nothing to answer, so the result is dropped.
        if (null == mValueCallback)
            return;
        if (resultCode == RESULT_OK && data != null) {
            Uri result = data.getData();
            // 这里传入的实际就是从文件选择器获得的URI
            mValueCallback.onReceiveValue(result);
        } else {
            // A cancelled or empty result still answers the callback with null, so the page's
            // pending request is completed.
            mValueCallback.onReceiveValue(null);
        }
        // Cleared so that each callback is answered at most once.
        mValueCallback = null;
    }

    //5.0
    private void processResultAndroid5(int resultCode, Intent data) {
        if (null == mValueCallback2)
            return;
        if (resultCode == RESULT_OK && data != null) {
            // parseResult turns the returned Intent into the Uri array that the page's file input
            // expects.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            mValueCallback2.onReceiveValue(results);
        } else {
            mValueCallback2.onReceiveValue(null);
        }
        mValueCallback2 = null;
    }
}
