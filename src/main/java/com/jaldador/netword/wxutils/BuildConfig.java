package com.jaldador.netword.wxutils;

/**
 * Build settings of the WeChat login and payment: the app's keys are not part of the sources, so
 * they stay empty placeholders here.
 */
public final class BuildConfig {
    public static final String WEIXIN_APP_ID = "";
    public static final String WEIXIN_AppSecret = "";
}
