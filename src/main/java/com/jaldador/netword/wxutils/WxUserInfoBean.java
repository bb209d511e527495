package com.jaldador.netword.wxutils;

/**
 * The WeChat user info (sns/userinfo) that the login hands to the app's server.
 */
public class WxUserInfoBean {

    private String openid;
    private String nickname;
    /**
     * Field names keep WeChat's keys because Gson fills them by name.
     */
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
