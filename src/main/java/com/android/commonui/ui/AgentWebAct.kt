/*
 * Shows a web page inside an AgentWeb view. jump2WebUrlAct puts a title and a URL into the intent
 * extras "title" and "url", and initView reads them back to set the Title widget and load the page
 * into the fl_wb frame. mAgentWeb is created only in initView and is then used by the key and
 * lifecycle callbacks, so those callbacks depend on initView having run first. Each lifecycle
 * callback passes the event to the web view before calling the activity's own handling.
 */
package com.android.commonui.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import com.android.commonui.R
import com.android.commonui.baseui.BaseActivitySimple
import com.android.commonui.weight.Title
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

class AgentWebAct : BaseActivitySimple() {
    lateinit var mAgentWeb: AgentWeb

    companion object {
        /**
         * initView reads the extras back under these same keys, so the keys must match on both
         * sides. Either argument may be null and is stored as given.
         */
        fun jump2WebUrlAct(context: Context, title: String?, url: String?) {
            val intent = Intent(
                context,
                AgentWebAct::class.java
            )
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_web_agent
    }

    override fun initPresenter() {

    }

    override fun initView() {
        super.initView()

        val fl = findViewById<FrameLayout>(R.id.fl_wb)
        val title = findViewById<Title>(R.id.title)

        // getStringExtra returns null when the extra is missing, and that null is passed to go()
        // unchanged.
        val url = intent.getStringExtra("url")

        title.setTitleTextContent(intent.getStringExtra("title"))
        // The builder uses mWebChromeClient and mWebViewClient. They are property initializers, so
        // they run when the activity is constructed, which is before initView is called.
        mAgentWeb = AgentWeb
            .with(this)
            .setAgentWebParent(
                fl, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            ) //传入AgentWeb的父控件
            .useDefaultIndicator() // 使用默认进度条
            .setWebChromeClient(mWebChromeClient) //设置WebChromeClient
            .setWebViewClient(mWebViewClient) // WebViewClient,配置和WebView使用相同
            .createAgentWeb()
            .ready()
            .go(url) //WebView载入该url地址的页面并显示
        // Download links are not loaded in the page; each one is opened with an ACTION_VIEW
        // intent, and a link no app can handle is dropped.
        mAgentWeb.webCreator.webView.apply {
            // 下载链接交给系统处理
            setDownloadListener { url, _, _, _, _ ->
                try {
                    // The url used here is the download link passed to the listener. It shadows
                    // the page URL read from the intent.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }

    }

    /**
     * Both overloads only log the URL under the tag "aaaa" and return the AgentWeb default result.
     * Navigation is left to the library.
     */
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            LogUtils.dTag("aaaa",request?.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            LogUtils.dTag("aaaa",url)
            return super.shouldOverrideUrlLoading(view, url)
        }

    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
    }

    override fun initData() {
        super.initData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mAgentWeb.handleKeyEvent(
                keyCode,
                event
            )
        ) { //如果不做任何处理，浏览网页，点击系统返回键，整个浏览器会调用finish()而结束自身，
//如果希望浏览的网页回退而不是退出浏览器，需要在当前Activity中处理并消费掉该事件。
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
