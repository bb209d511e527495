package com.rensano.msh;

import android.app.Application;

import com.android.commonui.UiApp;
import com.android.commonui.baseui.ActivityManager;
import com.blankj.utilcode.util.Utils;
import com.jaldador.netword.bean.ConfigBean;
import com.jaldador.netword.utils.LocationUtils;
import com.jaldador.netword.wxutils.WxUtil;

/**
 * The application: crash reporting and the activity list start with it; the SDKs that need the
 * user's consent start in initSdk(), which SplAct calls once the consent dialog is confirmed.
 */
public class App extends Application {

    public static App app;

    /**
     * Flags from site/data/config (see SplAct.shangjiaConfig): phone entry, hidden coin-pusher tab,
     * hidden points.
     */
    public int isUp;
    /**
     * These flags stay 0 until they are set from the config.
     */
    public int hidden_tbj;
    public int hidden_score;

    public ConfigBean config;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so App.app is non-null for everything that runs after onCreate.
        app = this;
        // Must come before any Utils.getApp() call, such as CustomObserver's fallback toast and
        // WxUtil's constructor.
        Utils.init(this);
        UiApp.onCreate(this);
        ActivityManager.setApplication(this);
    }

    /**
     * Call only once consent is given. WxUtil registers with WeChat only on its first call.
     */
    public void initSdk() {
        WxUtil.getWeChatShareUtils();
        LocationUtils.initSDK(this);
    }
}
